/*
 * Binds one group's homework items for the teacher view: class icon, name, completed-over-total
 * count, time range, description, and an ended marker computed from the end date.
 * HomeworkTeacherAdapter creates one per group and sets both listeners right after construction.
 * The list passed in is kept by reference. A tap on the whole row goes to the item click listener
 * with the item and its position, and a tap on the check button goes to the check listener with
 * the item.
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

public class HomeworkTeacherItemAdapter extends RecyclerView.Adapter<HomeworkTeacherItemAdapter.HomeworkTeacherItemViewHolder> {
    private Context mContext;
    private List<HomeworkItemInfo> mDataList;
    private OnItemClickListener<HomeworkItemInfo> mItemClickListener;

    /**
     * Built once and reused by every bind to parse end dates in the form year-month-day
     * hour:minute:second. Its mutable state means it belongs to the single thread that binds rows.
     */
    private final SimpleDateFormat mFormat;
    private OnCheckHomeworkListener mCheckHomeworkListener;

    public HomeworkTeacherItemAdapter(Context context, List<HomeworkItemInfo> dataList) {
        mContext = context;
        mDataList = dataList;
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public HomeworkTeacherItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_teacher_list_item, parent, false);
        return new HomeworkTeacherItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeworkTeacherItemViewHolder holder, final int position) {
        final HomeworkItemInfo homeworkItemInfo = mDataList.get(position);
        // A null entry is skipped, so its recycled row keeps the previous content.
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
                // The end date is parsed in the default time zone and compared with the current
                // time. For example, an end of 5000 ms with a current time of 6000 ms shows the
                // marker, and an end of 6000 ms hides it.
                Date date = mFormat.parse(homeworkItemInfo.getEndDate());
                long endTime = date.getTime();
                if (System.currentTimeMillis() > endTime) {
                    holder.mEndIv.setVisibility(View.VISIBLE);
                } else {
                    holder.mEndIv.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                // If the date does not parse, only the stack trace is printed and the marker keeps
                // the visibility it had before.
                e.printStackTrace();
            }
            // 班级名称
            holder.mClassNameTv.setText(homeworkItemInfo.getName());
            // 已完成学生/全部学生
            holder.mCompleteProgressTv.setText(String.format("%d/%d已完成", homeworkItemInfo.getCompleteCount(),
                    homeworkItemInfo.getStuCount()));
            // 开始时间和截至时间
            holder.mHomeworkTimeTv.setText(String.format("时间: %s至%s", homeworkItemInfo.getPubDate(),
                    homeworkItemInfo.getEndDate()));
            // 作业说明
            holder.mDescriptionTv.setText(String.format("说明: %s", homeworkItemInfo.getDescription()));
            // 查看作业
            holder.mCheckTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCheckHomeworkListener != null) {
                        mCheckHomeworkListener.onCheckHomework(mDataList.get(position));
                    }
                }
            });
            // 整个条目点击事件
            holder.mItemContainerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // The position passed here is the index within this group only.
                        mItemClickListener.onItemClick(homeworkItemInfo, position);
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

    public void setItemClickListener(OnItemClickListener<HomeworkItemInfo> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * Called with the item whose check button was tapped.
     */
    public interface OnCheckHomeworkListener {
        void onCheckHomework(HomeworkItemInfo itemInfo);
    }

    public void setOnCheckHomeworkListener(OnCheckHomeworkListener onCheckHomeworkListener) {
        mCheckHomeworkListener = onCheckHomeworkListener;
    }

    public static class HomeworkTeacherItemViewHolder extends RecyclerView.ViewHolder {
        private View mItemContainerView;
        private ImageView mIconIv;
        private ImageView mEndIv;
        private TextView mClassNameTv;
        private TextView mCompleteProgressTv;
        private TextView mCheckTv;
        private TextView mHomeworkTimeTv;
        private TextView mDescriptionTv;

        public HomeworkTeacherItemViewHolder(View itemView) {
            super(itemView);

            mItemContainerView = itemView.findViewById(R.id.homework_item_container_rl);
            mIconIv = itemView.findViewById(R.id.class_icon_iv);
            mEndIv = itemView.findViewById(R.id.homework_end_iv);
            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
            mCompleteProgressTv = itemView.findViewById(R.id.homework_complete_progress_tv);
            mCheckTv = itemView.findViewById(R.id.homework_check_tv);
            mHomeworkTimeTv = itemView.findViewById(R.id.homework_start_end_time_tv);
            mDescriptionTv = itemView.findViewById(R.id.homework_description_tv);
        }
    }
}
