/*
 * Shows message-center entries as rows that open and close on tap. The open state and read flag
 * are kept on each `MessageInfo`, so binding and clicks share that state and a rebind draws the
 * row as it was. A closed row shows one line of text with the arrow at 0°; an open row shows all
 * lines with the arrow at 90°. The arrow animations start from those same angles.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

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
import com.solsanix.hornbill.classroom.entity.usercenter.MessageInfo;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageAdapterViewHolder> {

    private Context mContext;
    private List<MessageInfo> mDataList;

    public MessageAdapter(Context mContext, List<MessageInfo> list) {
        this.mContext = mContext;
        this.mDataList = list;
    }

    @Override
    public MessageAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_center,viewGroup,false);
        return new MessageAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageAdapterViewHolder holder, int position) {

        final MessageInfo messageInfo = mDataList.get(position);
        if(messageInfo!=null){
            // Read messages get the grey colour and unread ones the dark colour. The click below
            // switches to grey as soon as a message is opened.
            if(messageInfo.isRead()){
                holder.mContentTv.setTextColor(Color.parseColor("#CACACA"));
            }
            else{
                holder.mContentTv.setTextColor(Color.parseColor("#333333"));
            }
            holder.mMessageTimeTv.setText(messageInfo.getCreateDate());
            holder.mContentTv.setText(messageInfo.getContents());
            // The row's own open state too, so a rebind (load more) keeps an opened message open.
            holder.mContentTv.setMaxLines(messageInfo.isSelected() ? Integer.MAX_VALUE : 1);
            holder.mPullDownArrowIv.setRotation(messageInfo.isSelected() ? 90f : 0f);
            //为整个Item设置监听事件
            holder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch tests the state before the flip. Opening marks the message read,
                    // but closing leaves it read, so a message never goes back to the dark colour.
                    if(messageInfo.isSelected()){
                        holder.mContentTv.setMaxLines(1);
                        closeArrow(holder.mPullDownArrowIv);
                    }else{
                        messageInfo.setRead(true);
                        holder.mContentTv.setTextColor(Color.parseColor("#CACACA"));
                        holder.mContentTv.setMaxLines(Integer.MAX_VALUE);
                        openArrow(holder.mPullDownArrowIv);
                    }
                    // Flipped after the branch. The next bind or click then sees the new state.
                    messageInfo.setSelected(!messageInfo.isSelected());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class MessageAdapterViewHolder extends RecyclerView.ViewHolder{

        private View mItemContainer;
        private ImageView mIconIv;
        private TextView mContentTv,mMessageTimeTv;
        private ImageView mPullDownArrowIv;

        public MessageAdapterViewHolder(View itemView){
            super(itemView);
            mItemContainer = itemView.findViewById(R.id.message_item_container_rl);
            mIconIv = itemView.findViewById(R.id.message_icon_iv);
            mContentTv = itemView.findViewById(R.id.message_content_tv);
            mMessageTimeTv = itemView.findViewById(R.id.message_time_tv);
            mPullDownArrowIv = itemView.findViewById(R.id.message_pull_down_arrow_iv);
        }

    }

    /**
     * Rotates from 90° back to 0° over 200 ms. The start angle matches the one set at bind for an
     * open row.
     */
    private void closeArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 90f, 0f);
        anim.setDuration(200);
        anim.start();
    }

    /**
     * Rotates from 0° to 90° over 200 ms, the reverse of `closeArrow`.
     */
    private void openArrow(ImageView mPullDownArrowIv) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDownArrowIv, "rotation", 0f, 90f);
        anim.setDuration(200);
        anim.start();
    }
}
