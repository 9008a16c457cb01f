/*
 * Shows a student's homework in groups, one outer row per HomeworkListInfo, each with a creation
 * date and a nested vertical list of that group's HomeworkItemInfo entries. Each bind builds a new
 * HomeworkStudentItemAdapter for the group and forwards its item clicks and start-homework events
 * to the listeners held here. Those listeners are read when an event fires, so setting them after
 * binding still takes effect. While a listener is null, its events are dropped.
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

public class HomeworkStudentAdapter extends RecyclerView.Adapter<HomeworkStudentAdapter.HomeworkStudentViewHoler> {
    private Context mContext;
    private List<HomeworkListInfo> mDataList;
    private HomeworkStudentItemAdapter.OnStartHomeworkListener mStartHomeworkListener;
    private OnItemClickListener<HomeworkItemInfo> mItemClickListener;

    public HomeworkStudentAdapter(Context context, List<HomeworkListInfo> data) {
        this.mContext = context;
        this.mDataList = data;
    }


    @Override
    public HomeworkStudentViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_homework_list_teacher, parent, false);
        return new HomeworkStudentViewHoler(view);
    }

    @Override
    public void onBindViewHolder(HomeworkStudentViewHoler holder, int position) {
        final HomeworkListInfo homeworkListInfo = mDataList.get(position);
        if (homeworkListInfo != null) {
            // The creation date is shown exactly as received, without formatting.
            holder.mTimeTv.setText(homeworkListInfo.getCreateDate());

            // A new layout manager and inner adapter are created on every bind, so a recycled row
            // always shows the current group's items.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.mHomeworkItemRv.setLayoutManager(linearLayoutManager);
            HomeworkStudentItemAdapter itemAdapter = new HomeworkStudentItemAdapter(mContext, homeworkListInfo.getData());
            holder.mHomeworkItemRv.setAdapter(itemAdapter);

            itemAdapter.setItemClickListener(new OnItemClickListener<HomeworkItemInfo>() {
                @Override
                public void onItemClick(HomeworkItemInfo info, int position) {
                    // The position passed on is the one the inner adapter reports, which shadows
                    // this method's own position parameter.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(info, position);
                    }
                }
            });

            itemAdapter.setOnStartHomeworkListener(new HomeworkStudentItemAdapter.OnStartHomeworkListener() {
                @Override
                public void onStartHomework(HomeworkItemInfo info) {
                    // Start events pass through unchanged, carrying the inner item only.
                    if (mStartHomeworkListener != null) {
                        mStartHomeworkListener.onStartHomework(info);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Replaces any earlier listener. Passing null stops item clicks from being forwarded.
     */
    public void setItemClickListner(OnItemClickListener<HomeworkItemInfo> listner) {
        this.mItemClickListener = listner;
    }

    public void setOnStartHomeworkListener(HomeworkStudentItemAdapter.OnStartHomeworkListener listener) {
        this.mStartHomeworkListener = listener;
    }

    /**
     * Holds the date text and the nested list for one group. Both views are found once, in the
     * constructor.
     */
    public static class HomeworkStudentViewHoler extends RecyclerView.ViewHolder {

        private TextView mTimeTv;
        private RecyclerView mHomeworkItemRv;

        public HomeworkStudentViewHoler(View itemView) {
            super(itemView);
            this.mTimeTv = itemView.findViewById(R.id.homework_time_tv);
            this.mHomeworkItemRv = itemView.findViewById(R.id.homework_item_rv);
        }
    }
}
