/*
 * Shows each student's completion of one homework in one class as a row: avatar, name, an overall
 * status and three sub-statuses. The overall status counts as complete only when both the listen
 * flag and the read flag are set. The training sub-status becomes a clickable link only when a
 * type ID is present. The click handlers read the homework and class IDs stored by setHomeworkId
 * when they fire, so those IDs stay 0 until that call.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkCompleteInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.ui.homework.student.StudentInfoActivity;
import com.solsanix.hornbill.classroom.ui.homework.student.WorkDetailsOtherActivity;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.List;

public class HomeworkCompleteInfoAdapter extends RecyclerView.Adapter<HomeworkCompleteInfoAdapter.HomeworkCompleteInfoViewHoler> {

    private Context mContext;
    private List<HomeworkCompleteInfo> mDataList;
    /**
     * Both IDs default to 0 and are read at click time, not at bind time, so a later setHomeworkId
     * still reaches rows that are already bound.
     */
    private int mHomeworkId;
    private int mClassId;

    public HomeworkCompleteInfoAdapter(Context context, List<HomeworkCompleteInfo> data) {
        this.mContext = context;
        this.mDataList = data;
    }

    public void setHomeworkId(int homeworkId, int classId) {
        this.mHomeworkId = homeworkId;
        this.mClassId = classId;
    }

    @Override
    public HomeworkCompleteInfoViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_homework_complete_info, parent, false);
        return new HomeworkCompleteInfoViewHoler(view);
    }

    @Override
    public void onBindViewHolder(HomeworkCompleteInfoViewHoler holder, int position) {
        // Declared final so that the click listeners created below refer to this row's student.
        final HomeworkCompleteInfo homeworkCompleteInfo = mDataList.get(position);
        if (homeworkCompleteInfo != null) {
            GlideImgManager.glideLoaderApi(mContext, "http://cdn.example/" + homeworkCompleteInfo.getHeadImgKey(), holder.mIconIv);
            holder.mStudentNameTv.setText(homeworkCompleteInfo.getUserName());
            // The listen flag is an int and the read flag a string. Calling equals on the literal
            // "1" makes a null read flag count as not done. Example: isListen 1 with isRead "0"
            // shows the unfinished text in the yellow colour.
            if (homeworkCompleteInfo.getIsListen() == 1 && "1".equals(homeworkCompleteInfo.getIsRead())) {
                holder.mHomeworkStatusTv.setText("全部完成");
                holder.mHomeworkStatusTv.setTextColor(Color.parseColor("#29BFFF"));
            } else {
                holder.mHomeworkStatusTv.setText("未完成");
                holder.mHomeworkStatusTv.setTextColor(Color.parseColor("#FFD555"));
            }

            // Each sub-status depends on one flag alone, independent of the overall status above.
            if (homeworkCompleteInfo.getIsListen() == 1) {
                holder.mStoryStatus.setText("完成");
            } else {
                holder.mStoryStatus.setText("未完成");
            }

            if ("1".equals(homeworkCompleteInfo.getIsRead())) {
                holder.mDocumentStatusTv.setText("完成");
            } else {
                holder.mDocumentStatusTv.setText("未完成");
            }

            // An empty or null type ID shows grey plain text and clears the background and click
            // listener. This undoes anything a recycled row kept from the other branch.
            if (TextUtils.isEmpty(homeworkCompleteInfo.getTypeID())) {
                holder.mTranningStatus.setText("未完成");
                holder.mTranningStatus.setBackground(null);
                holder.mTranningStatus.setTextColor(Color.parseColor("#999999"));
                holder.mTranningStatus.setOnClickListener(null);
            } else {
                holder.mTranningStatus.setText("查看");
                holder.mTranningStatus.setTextColor(Color.parseColor("#29BFFF"));
                holder.mTranningStatus.setBackgroundResource(R.drawable.shape_bg_category_selected);

                // Opens the work details screen with the stored homework and class IDs and this
                // row's user ID.
                holder.mTranningStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkDetailsOtherActivity.goWorkDetailsOtherActivity(mContext, mHomeworkId, homeworkCompleteInfo.getUserID(), mClassId);
                    }
                });
            }

            holder.mIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The avatar opens the student info screen only when the context is an
                    // Activity, passing the user ID as a string. Otherwise the tap does nothing.
                    if (mContext instanceof Activity) {
                        StudentInfoActivity.gotoStudentInfoActivity(mContext, String.valueOf(homeworkCompleteInfo.getUserID()));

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

    public static class HomeworkCompleteInfoViewHoler extends RecyclerView.ViewHolder {

        private CircleImageView mIconIv;
        private TextView mStudentNameTv;
        private TextView mHomeworkStatusTv;
        private TextView mDocumentStatusTv;
        private TextView mTranningStatus;
        private TextView mStoryStatus;

        /**
         * Each view is looked up once per holder and reused on every bind.
         */
        public HomeworkCompleteInfoViewHoler(View itemView) {
            super(itemView);
            this.mIconIv = itemView.findViewById(R.id.student_icon_iv);
            this.mStudentNameTv = itemView.findViewById(R.id.student_name_tv);
            this.mHomeworkStatusTv = itemView.findViewById(R.id.homework_status_tv);
            this.mDocumentStatusTv = itemView.findViewById(R.id.document_status_tv);
            this.mTranningStatus = itemView.findViewById(R.id.tranning_status);
            this.mStoryStatus = itemView.findViewById(R.id.story_status_tv);
        }
    }

    public interface OnClickUserIconListener {
        void onClickUserIcon();
    }
}
