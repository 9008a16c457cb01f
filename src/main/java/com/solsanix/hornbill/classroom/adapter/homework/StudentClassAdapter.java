/*
 * Lists the classes the user has joined, reusing the teacher class row layout, with name, invite
 * code and icon. Each row offers two actions that go to separate optional listeners: a tap on the
 * row container reports the class and its position, and a tap on the invite label reports only the
 * class. Icons load through the image manager with rounded corners when the class has an icon key;
 * otherwise a bundled default picture is shown.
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
import com.solsanix.hornbill.classroom.entity.classinfo.UserJoinClass;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class StudentClassAdapter extends RecyclerView.Adapter<StudentClassAdapter.StudentClassViewHolder> {

    private List<UserJoinClass>            mDataList;
    private Context                        mContext;
    /**
     * Receives row taps. If it is null, tapping a row does nothing.
     */
    private OnItemClickListener<UserJoinClass> mItemClickListener;
    /**
     * Kept separate from the row listener. If it is null, the invite label does nothing when
     * tapped.
     */
    private OnInviteJoinListener           mJoinListener;

    public StudentClassAdapter(Context context, List<UserJoinClass> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public StudentClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_class, parent, false);
        return new StudentClassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StudentClassViewHolder holder, final int i) {
        final UserJoinClass classInfo = mDataList.get(i);
        if (classInfo != null) {
            holder.mClassNameTv.setText(classInfo.getName());
            // The invite code is shown after a fixed label prefix.
            holder.mInviteCodeTv.setText(String.format("邀请码：%s", classInfo.getInvCode()));

            // An empty or null key falls back to the default image. Setting that image explicitly
            // also replaces any icon a recycled row was still showing.
            if (!TextUtils.isEmpty(classInfo.getIcoKey())) {
                // The 5 is passed to the rounded loader as its rounding value.
                GlideImgManager.glideLoaderRounded(mContext,
                        "http://cdn-share.example/" + classInfo.getIcoKey(), holder.mClassIconIv, 5);
            } else {
                holder.mClassIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
            }

            // Both listeners capture the bound classInfo and i, so each tap reports this row's
            // item as of its last bind.
            holder.mItemClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(classInfo, i);
                    }
                }
            });

            holder.mInviteJoinTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mJoinListener != null) {
                        mJoinListener.onInviteJoin(classInfo);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnInviteJoinListener(OnInviteJoinListener listener) {
        mJoinListener = listener;
    }

    public void setItemClickListener(OnItemClickListener<UserJoinClass> listener) {
        mItemClickListener = listener;
    }


    /**
     * Callback for the invite label, given the bound class.
     */
    public interface OnInviteJoinListener {
        void onInviteJoin(UserJoinClass classInfo);
    }


    public static class StudentClassViewHolder extends RecyclerView.ViewHolder {

        private View      mItemClickView;
        private TextView  mClassNameTv;
        private TextView  mInviteCodeTv;
        private TextView  mInviteJoinTv;
        private ImageView mDetailIv;
        private ImageView mClassIconIv;

        public StudentClassViewHolder(View itemView) {
            super(itemView);
            mItemClickView = itemView.findViewById(R.id.class_item_container_rl);
            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
            mInviteCodeTv = itemView.findViewById(R.id.class_invite_code_tv);
            mInviteJoinTv = itemView.findViewById(R.id.class_invite_join_tv);
            mDetailIv = itemView.findViewById(R.id.class_detail_iv);
            mClassIconIv = itemView.findViewById(R.id.class_icon_iv);

        }
    }
}
