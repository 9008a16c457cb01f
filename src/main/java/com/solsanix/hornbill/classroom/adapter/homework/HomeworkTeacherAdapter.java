/*
 * Shows a teacher's homework grouped by creation time: each outer row has a time label and a
 * nested vertical RecyclerView driven by a HomeworkTeacherItemAdapter built from that group's
 * items. Clicks inside a nested list travel outward, because the inner adapter calls bridge
 * listeners set here, which forward to the listeners the caller set on this adapter. The caller's
 * listeners are read when a tap happens, so they can be set before or after rows are bound.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkItemInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkListInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

// 描述：老师查看作业适配器
public class HomeworkTeacherAdapter extends RecyclerView.Adapter<HomeworkTeacherAdapter.HomeworkTeacherViewHoler> {
    private Context mContext;
    private List<HomeworkListInfo> mDataList;

    /**
     * Shared by all groups, so one listener receives taps from every nested list.
     */
    private OnItemClickListener<HomeworkItemInfo> mItemClickListener;
    private HomeworkTeacherItemAdapter.OnCheckHomeworkListener mCheckHomeworkListener;

    public HomeworkTeacherAdapter(Context context, List<HomeworkListInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public HomeworkTeacherViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_list_teacher, parent, false);
        return new HomeworkTeacherViewHoler(view);
    }

    @Override
    public void onBindViewHolder(HomeworkTeacherViewHoler holer, int position) {
        HomeworkListInfo homeworkListInfo = mDataList.get(position);
        if (homeworkListInfo != null) {
            // 创建时间
            holer.mTimeTv.setText(homeworkListInfo.getCreateDate());
            // 作业子条目列表
            LinearLayoutManager itemLayoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL, false);
            // A new layout manager and inner adapter are created on every bind. A recycled row
            // therefore drops its previous nested adapter and shows only this group's items.
            holer.mHomeworkItemRv.setLayoutManager(itemLayoutManager);
            HomeworkTeacherItemAdapter itemAdapter = new HomeworkTeacherItemAdapter(mContext, homeworkListInfo.getData());
            holer.mHomeworkItemRv.setAdapter(itemAdapter);
            // 条目点击事件
            itemAdapter.setItemClickListener(new OnItemClickListener<HomeworkItemInfo>() {
                @Override
                public void onItemClick(HomeworkItemInfo homeworkItemInfo, int itemPosition) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(homeworkItemInfo, itemPosition);
                    }
                }
            });
            // 查看作业点击事件
            itemAdapter.setOnCheckHomeworkListener(new HomeworkTeacherItemAdapter.OnCheckHomeworkListener() {
                @Override
                public void onCheckHomework(HomeworkItemInfo homeworkItemInfo) {
                    if (mCheckHomeworkListener != null) {
                        mCheckHomeworkListener.onCheckHomework(homeworkItemInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero groups.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setItemClickListner(OnItemClickListener<HomeworkItemInfo> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnCheckHomeworkListener(HomeworkTeacherItemAdapter.OnCheckHomeworkListener onCheckHomeworkListener) {
        mCheckHomeworkListener = onCheckHomeworkListener;
    }

    /**
     * Holds the time label and the nested list. Neither reference changes after the lookup, while
     * the nested adapter is replaced on each bind.
     */
    public static class HomeworkTeacherViewHoler extends RecyclerView.ViewHolder {
        private TextView mTimeTv;
        private RecyclerView mHomeworkItemRv;

        public HomeworkTeacherViewHoler(View itemView) {
            super(itemView);

            mTimeTv = itemView.findViewById(R.id.homework_time_tv);
            mHomeworkItemRv = itemView.findViewById(R.id.homework_item_rv);
        }
    }
}
