/*
 * Shows classes as toggleable labels for choosing where homework is released. The selection lives
 * in mSelectList, which callers can read or replace. A tap adds or removes that row's class and
 * then redraws all rows, and each bind colours its label from list membership. Membership uses
 * List.contains and List.remove, so matching follows UserBuildClass.equals.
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
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;

import java.util.ArrayList;
import java.util.List;

// 描述：发布作业选择班级
public class ReleaseHomeworkClassAdapter extends RecyclerView.Adapter<ReleaseHomeworkClassAdapter.ReleaseHomeworkClassViewHolder> {
    private Context mContext;
    private List<UserBuildClass> mDataList;
    /**
     * Starts empty. getSelectList returns this live list, not a copy, and setSelectList swaps the
     * reference, so taps then change the caller's list directly. A replaced selection only shows
     * after rows are bound again.
     */
    private List<UserBuildClass> mSelectList = new ArrayList<>();

    public ReleaseHomeworkClassAdapter(Context context, List<UserBuildClass> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public List<UserBuildClass> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<UserBuildClass> selectList) {
        mSelectList = selectList;
    }

    @Override
    public ReleaseHomeworkClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_homework_class, parent, false);
        return new ReleaseHomeworkClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReleaseHomeworkClassViewHolder holder, final int position) {
        UserBuildClass classInfo = mDataList.get(position);
        if (classInfo != null) {
            // 班级名称
            holder.mClassNameTv.setText(classInfo.getName());
            // 选中状态
            if (mSelectList.contains(mDataList.get(position))) {
                holder.mClassNameTv.setTextColor(Color.parseColor("#29BFFF"));
                holder.mClassNameTv.setBackgroundResource(R.drawable.shape_bg_category_selected);
            } else {
                holder.mClassNameTv.setTextColor(Color.parseColor("#999999"));
                holder.mClassNameTv.setBackgroundResource(R.drawable.shape_bg_category_unselect);
            }
            holder.mClassNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping removes the class if it is present and adds it otherwise, so taps
                    // alone never add a duplicate; remove drops only the first match.
                    // notifyDataSetChanged then rebinds every row so each colour is refreshed.
                    if (mSelectList.contains(mDataList.get(position))) {
                        mSelectList.remove(mDataList.get(position));
                    } else {
                        mSelectList.add(mDataList.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ReleaseHomeworkClassViewHolder extends RecyclerView.ViewHolder {
        private TextView mClassNameTv;

        public ReleaseHomeworkClassViewHolder(View itemView) {
            super(itemView);

            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
        }
    }
}
