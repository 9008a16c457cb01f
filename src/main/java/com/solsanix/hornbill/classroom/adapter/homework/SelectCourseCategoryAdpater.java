/*
 * Shows homework document types as a single-choice list of tappable labels, highlighting the one
 * whose ID equals the held selection. A tap replaces the selection with the item at the bound
 * position, redraws the whole list so the old highlight clears, then passes the item and position
 * to the optional listener. The selection can be read and set from outside, but setting it does
 * not redraw.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.WorkDocTypeInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class SelectCourseCategoryAdpater extends RecyclerView.Adapter<SelectCourseCategoryAdpater.SelectCourseCategoryViewHolder> {

    private Context                        mContext;
    private List<WorkDocTypeInfo>         mDataList;
    /**
     * The held choice. It stays null until a tap or setSelectItem, and while it is null, binds
     * leave label colours untouched.
     */
    private WorkDocTypeInfo                mSelectItem;
    private OnItemClickListener<WorkDocTypeInfo> mItemClickListener;

    public SelectCourseCategoryAdpater(Context context, List<WorkDocTypeInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public WorkDocTypeInfo getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(WorkDocTypeInfo selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public SelectCourseCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(mContext).inflate(R.layout
                        .item_select_course_category, parent, false);
        return new SelectCourseCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelectCourseCategoryViewHolder holder, final int i) {

        final WorkDocTypeInfo details = mDataList.get(i);
        if (details != null) {
            holder.mCategoryNameTv.setText(details.getName());
            if (mSelectItem != null) {
                // The match is by getID(), so a separate object with the same ID is shown as
                // selected.
                if (mSelectItem.getID() == details.getID()) {
                    holder.mCategoryNameTv.setTextColor(Color.parseColor("#29BFFF"));
                    holder.mCategoryNameTv.setBackgroundResource(R.drawable.shape_bg_category_selected);
                } else {
                    holder.mCategoryNameTv.setTextColor(Color.parseColor("#999999"));
                    holder.mCategoryNameTv.setBackgroundResource(R.drawable.shape_bg_category_unselect);
                }
            }

            // Position i is fixed at bind time. Each tap triggers a full refresh that rebinds
            // every row, which recreates these listeners with current positions.
            holder.mCategoryNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mSelectItem = mDataList.get(i);
                    notifyDataSetChanged();

                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mDataList.get(i), i);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view rather than an exception.
        return mDataList == null ? 0 : mDataList.size();

    }

    /**
     * Only one listener is held, so a later call replaces the earlier one.
     */
    public void setmItemClickListener(OnItemClickListener<WorkDocTypeInfo> listener) {
        mItemClickListener = listener;
    }

    public static class SelectCourseCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryNameTv;

        public SelectCourseCategoryViewHolder(View itemView) {

            super(itemView);
            mCategoryNameTv = itemView.findViewById(R.id.course_category_name_tv);
        }
    }
}
