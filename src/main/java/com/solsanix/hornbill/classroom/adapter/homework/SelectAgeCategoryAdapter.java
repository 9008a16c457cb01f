/*
 * Lists course age categories as a single-choice set of labels. Each bind colours a row as chosen
 * or not by comparing its ID with the held selection. A tap stores the tapped item, redraws every
 * row, then reports the item and its position to an optional listener. The selection can also be
 * read or set from outside, but setSelectItem does not redraw, so a caller that sets it after the
 * list is shown must notify the adapter itself.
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
import com.solsanix.hornbill.classroom.entity.CourseAgeCategory;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class SelectAgeCategoryAdapter extends RecyclerView.Adapter<SelectAgeCategoryAdapter
        .SelectAgeCategoryViewHolder> {

    private Context                       mContext;
    private List<CourseAgeCategory>       mDataList;
    /**
     * The chosen category. Rows match it by getID(), not by reference, so a different object with
     * the same ID still highlights. While it is null, binds skip the colour step entirely.
     */
    private CourseAgeCategory             mSelectItem;
    private OnItemClickListener<CourseAgeCategory> mItemClickListener;

    public SelectAgeCategoryAdapter(Context context, List<CourseAgeCategory> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public CourseAgeCategory getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(CourseAgeCategory selectItem) {
        mSelectItem = selectItem;
    }

    @Override
    public SelectAgeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_select_age_catelog, parent, false);
        return new SelectAgeCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelectAgeCategoryViewHolder holder, final int i) {
        final CourseAgeCategory details = mDataList.get(i);
        if (details != null) {
            holder.mCategoryNameTv.setText(details.getName());
            // With no selection, the label keeps whatever colour and background the layout or the
            // previous bind gave it.
            if (mSelectItem != null) {
                if (mSelectItem.getID() == details.getID()) {
                    holder.mCategoryNameTv.setTextColor(Color.parseColor("#29BFFF"));
                    holder.mCategoryNameTv.setBackgroundResource(R.drawable.shape_bg_category_selected);
                } else {
                    holder.mCategoryNameTv.setTextColor(Color.parseColor("#999999"));
                    holder.mCategoryNameTv.setBackgroundResource(R.drawable.shape_bg_category_unselect);
                }
            }

            // The listener captures the bound position i and reads mDataList.get(i) at tap time,
            // so it takes whatever item sits at that index then.
            holder.mCategoryNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectItem = mDataList.get(i);
                    // A full refresh is needed because the previously chosen row may be anywhere
                    // in the list and must be redrawn as unselected.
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
        // A null list shows zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setItemClickListener(OnItemClickListener<CourseAgeCategory> listener) {
        mItemClickListener = listener;
    }

    public static class SelectAgeCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryNameTv;

        public SelectAgeCategoryViewHolder(View itemView) {
            super(itemView);
            mCategoryNameTv = itemView.findViewById(R.id.age_category_name_tv);
        }
    }
}
