/*
 * Shows class notices as expandable rows. Read state comes from HomeWorkDao's record of read
 * notice IDs. Each bind picks the title wording, corner badge and colours from that record, and
 * restores the expansion and arrow angle from the item's selected flag. Tapping the look label
 * does four things: it sends a read request for a notice the DAO lists as unread, animates the
 * arrow, toggles the content panel, and records the notice as read locally when opening it. It
 * then flips the flag and rebinds that one row.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 描述:  通知的列表
 */


public class StudentClassMessageAdapter extends RecyclerView.Adapter<StudentClassMessageAdapter.StudentClassMessageViewHolder> {

    private List<ClassNoticeList> mDataList;
    private Context               mContext;

    public StudentClassMessageAdapter(Context context, List<ClassNoticeList> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public StudentClassMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_student_class_message, parent, false);
        return new StudentClassMessageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StudentClassMessageViewHolder holder, final int i) {
        final ClassNoticeList classMessageInfo = mDataList.get(i);
        if (classMessageInfo != null) {
            //设置已读未读
            if (HomeWorkDao.getInstance().isReadNoticeById(classMessageInfo.getID())) {
                // Read wording, with grey title, time and look label.
                holder.mMessageTitleTv.setText(
                        String.format("%s 发布的通知", classMessageInfo.getTName()));
                holder.mIsReadStatusIv.setImageResource(R.mipmap.pic_message_corner_isread);
                holder.mMessageTitleTv.setTextColor(Color.parseColor("#999999"));
                holder.mMessageTimeTv.setTextColor(Color.parseColor("#999999"));
                holder.mMessageLookTv.setTextColor(Color.parseColor("#999999"));
            } else {
                // Unread wording, with a darker title and an accent-coloured look label.
                holder.mMessageTitleTv.setText(
                        String.format("%s 发布了一个新的通知", classMessageInfo.getTName()));
                holder.mIsReadStatusIv.setImageResource(R.mipmap.pic_message_corner_unread);
                holder.mMessageTitleTv.setTextColor(Color.parseColor("#333333"));
                holder.mMessageTimeTv.setTextColor(Color.parseColor("#999999"));
                holder.mMessageLookTv.setTextColor(Color.parseColor("#29BFFF"));
            }
            //设置已读未读end

            holder.mMessageTimeTv.setText(classMessageInfo.getCreateDate());
            holder.mMessageContentTv.setText(classMessageInfo.getContents());

            // Expansion and the arrow are restored from the item, so a recycled row shows its own
            // state.
            if (classMessageInfo.isSelected()) {
                holder.mMessageContentContainer.setVisibility(View.VISIBLE);
            } else {
                holder.mMessageContentContainer.setVisibility(View.GONE);
            }
            // 90 degrees means expanded and 0 means collapsed, the same angles that openArrow and
            // closeArrow animate between.
            holder.mDownArrowIv.setRotation(classMessageInfo.isSelected() ? 90f : 0f);


            holder.mMessageLookTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //send request
                    if (!HomeWorkDao.getInstance().isReadNoticeById(classMessageInfo.getID())) {
                        requestMessageIsRead(classMessageInfo);
                    }

                    // The animation and visibility change give feedback on the visible view
                    // straight away. The rebind triggered below then reapplies the same final
                    // state from the item.
                    if (classMessageInfo.isSelected()) {
                        closeArrow(holder.mDownArrowIv);
                        holder.mMessageContentContainer.setVisibility(View.GONE);
                    } else {
                        openArrow(holder.mDownArrowIv);
                        holder.mMessageContentContainer.setVisibility(View.VISIBLE);

                        //set is read
                        HomeWorkDao.getInstance().addReadNotice(classMessageInfo);
                    }

                    // The flag is flipped after the branch, so the branch above sees the state
                    // from before the tap.
                    classMessageInfo.setSelected(!classMessageInfo.isSelected());
                    if (!classMessageInfo.isRead()) {
                        classMessageInfo.setRead(true);
                    }
                    // Rebinding only this row refreshes its title, badge and colours to the read
                    // appearance without redrawing the rest.
                    notifyItemChanged(i);
                }
            });
        }

    }

    /**
     * Reports the notice as looked at to the server through the DAO, with the callback bound to
     * mContext. The click handler updates the views and the local read record without waiting for
     * this response.
     */
    private void requestMessageIsRead(ClassNoticeList classMessageInfo) {
        HomeWorkDao.getInstance().lookClassNotice(classMessageInfo.getID(), new ResCallBack<BaseBean>(mContext) {
            @Override
            public void onCall(BaseBean data, Call call, Response response) throws JSONException {
                if (data.isSuccess()) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Rotates the arrow from expanded (90 degrees) back to 0 over 200 ms.
     */
    private void closeArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 90f, 0f);
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Rotates the arrow from 0 to expanded (90 degrees) over 200 ms.
     */
    private void openArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 0f, 90f);
        anim.setDuration(200);
        anim.start();
    }


    public static class StudentClassMessageViewHolder extends RecyclerView.ViewHolder {


        private TextView  mMessageTitleTv;
        private TextView  mMessageTimeTv;
        private TextView  mMessageLookTv;
        private ImageView mDownArrowIv;
        private ImageView mIsReadStatusIv;
        private View      mMessageContentContainer;
        private TextView  mMessageContentTv;


        public StudentClassMessageViewHolder(View itemView) {
            super(itemView);

            mMessageTitleTv = itemView.findViewById(R.id.message_title_tv);
            mMessageTimeTv = itemView.findViewById(R.id.message_create_time_tv);
            mMessageLookTv = itemView.findViewById(R.id.message_look_tv);
            mDownArrowIv = itemView.findViewById(R.id.message_pull_down_arrow_iv);
            mIsReadStatusIv = itemView.findViewById(R.id.message_is_read_status_iv);
            mMessageContentContainer = itemView.findViewById(R.id.message_content_container_ll);
            mMessageContentTv = itemView.findViewById(R.id.message_content_tv);
        }
    }
}
