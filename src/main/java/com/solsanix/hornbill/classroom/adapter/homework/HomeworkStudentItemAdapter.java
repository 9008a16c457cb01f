/*
 * Binds a student's homework items into RecyclerView rows, each showing a class icon, name, time
 * range, description, an ended marker, and either a start button or a finished mark. The adapter
 * keeps the list reference passed to the constructor, so callers change rows by changing that list
 * and notifying the adapter. Two listeners are stored by setters and read only when a tap happens,
 * one for the whole row and one for the start button. Either may stay null, and then that tap does
 * nothing.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkItemInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeworkStudentItemAdapter extends RecyclerView.Adapter<HomeworkStudentItemAdapter.HomeworkStudentItemViewHolder> {
    private Context mContext;
    private List<HomeworkItemInfo> mDataList;
    private OnItemClickListener<HomeworkItemInfo> mItemClickListener;

    /**
     * Built once and shared by every bind to read end dates in the form year-month-day
     * hour:minute:second. SimpleDateFormat keeps mutable state between calls, so this instance is
     * meant for the single thread that binds rows.
     */
    private final SimpleDateFormat mFormat;
    private OnStartHomeworkListener mStartHomeworkListener;

    public HomeworkStudentItemAdapter(Context context, List<HomeworkItemInfo> dataList) {
        mContext = context;
        mDataList = dataList;
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public HomeworkStudentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_student_list_item, parent, false);
        return new HomeworkStudentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeworkStudentItemViewHolder holder, final int position) {
        // A null entry is skipped entirely, so its row keeps whatever the recycled holder last
        // displayed.
        final HomeworkItemInfo homeworkItemInfo = mDataList.get(position);
        if (homeworkItemInfo != null) {
            // 班级头像
            if (TextUtils.isEmpty(homeworkItemInfo.getIcoKey())) {
                holder.mIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
            } else {
                GlideImgManager.glideLoaderRounded(mContext, "http://cdn-share.example/" + homeworkItemInfo.getIcoKey(),
                        holder.mIconIv, 5);
            }
            // 作业是否已结束
            try {
                // The end date is parsed in the device's default time zone and compared with the
                // current time in milliseconds. For example, an end time of 1000 with a current
                // time of 1001 shows the marker, while equal values count as not ended and hide
                // it.
                Date date = mFormat.parse(homeworkItemInfo.getEndDate());
                long endTime = date.getTime();
                if (System.currentTimeMillis() > endTime) {
                    holder.mEndIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mEndIv.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // On a date that does not match the pattern, only the stack trace is printed; this
                // bind leaves the marker's visibility untouched.
                e.printStackTrace();
            }
            // 班级名称
            holder.mClassNameTv.setText(homeworkItemInfo.getName());
            // 开始时间和截至时间
            holder.mHomeworkTimeTv.setText(String.format("时间: %s至%s", homeworkItemInfo.getPubDate(),
                    homeworkItemInfo.getEndDate()));
            // 作业说明
            holder.mDescriptionTv.setText(String.format("说明: %s", homeworkItemInfo.getDescription()));
            // 是否完成
            if (homeworkItemInfo.getIsDone() == 0) {
                // Only an isDone value of exactly 0 shows the start button and hides the finished
                // mark. Any other value, negatives included, does the opposite.
                holder.mCheckTv.setVisibility(View.VISIBLE);
                holder.mFinishIv.setVisibility(View.GONE);
            } else {
                holder.mCheckTv.setVisibility(View.GONE);
                holder.mFinishIv.setVisibility(View.VISIBLE);
            }
            // 整个条目点击事件
            holder.mContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(homeworkItemInfo, position);
                    }
                }
            });
            // 开始作业
            holder.mCheckTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStartHomeworkListener != null) {
                        mStartHomeworkListener.onStartHomework(homeworkItemInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setItemClickListener(OnItemClickListener<HomeworkItemInfo> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnStartHomeworkListener(OnStartHomeworkListener onStartHomeworkListener) {
        mStartHomeworkListener = onStartHomeworkListener;
    }

    /**
     * Finds each child view once per inflated row, so later binds reuse the references instead of
     * searching the layout again.
     */
    public static class HomeworkStudentItemViewHolder extends RecyclerView.ViewHolder {
        private View mContainerView;
        private ImageView mIconIv;
        private ImageView mEndIv;
        private TextView mClassNameTv;
        private ImageView mFinishIv;
        private TextView mCheckTv;
        private TextView mHomeworkTimeTv;
        private TextView mDescriptionTv;

        public HomeworkStudentItemViewHolder(View itemView) {
            super(itemView);

            mContainerView = itemView.findViewById(R.id.homework_item_container_rl);
            mIconIv = itemView.findViewById(R.id.class_icon_iv);
            mEndIv = itemView.findViewById(R.id.homework_end_iv);
            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
            mCheckTv = itemView.findViewById(R.id.homework_check_tv);
            mFinishIv = itemView.findViewById(R.id.homework_finish_iv);
            mHomeworkTimeTv = itemView.findViewById(R.id.homework_start_end_time_tv);
            mDescriptionTv = itemView.findViewById(R.id.homework_description_tv);
        }
    }

    /**
     * Receives the item of the row whose start button was tapped.
     */
    public interface OnStartHomeworkListener {
        void onStartHomework(HomeworkItemInfo itemInfo);
    }
}
