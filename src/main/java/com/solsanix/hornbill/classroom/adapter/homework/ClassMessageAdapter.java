/*
 * Shows class notices as read-only rows of creation date, read count, class name and content, each
 * taken straight from a ClassNoticeList entry. The list is kept by reference and rows have no
 * click handling, so the owner changes the list and notifies the adapter.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;

import java.util.List;

/**
 * 班群消息Adapter
 */
public class ClassMessageAdapter extends RecyclerView.Adapter<ClassMessageAdapter.ClassMessageViewHolder> {
    private Context mContext;
    private List<ClassNoticeList> mDataList;

    public ClassMessageAdapter(Context context, List<ClassNoticeList> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ClassMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_class_message, parent, false);
        return new ClassMessageViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ClassMessageViewHolder holder, int position) {
        // Null entries are skipped, with no text set on the row.
        ClassNoticeList classMessageInfo = mDataList.get(position);
        if (classMessageInfo != null) {
            // The date is shown exactly as the entity returns it, with no formatting.
            holder.mTimeTv.setText(classMessageInfo.getCreateDate());
            // The count is formatted with %d, so a look count of 3 gives "3人已读" (three people have
            // read).
            holder.mReadCountTv.setText(String.format("%d人已读", classMessageInfo.getLookCount()));
            holder.mSendClassTv.setText(classMessageInfo.getClassName());
            holder.mContentTv.setText(classMessageInfo.getContents());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ClassMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView mTimeTv;
        private TextView mReadCountTv;
        private TextView mSendClassTv;
        private TextView mContentTv;

        public ClassMessageViewHolder(View itemView) {
            super(itemView);

            // All four text views are looked up once per holder and reused on every bind.
            mTimeTv = itemView.findViewById(R.id.class_message_time_tv);
            mReadCountTv = itemView.findViewById(R.id.class_message_read_count_tv);
            mSendClassTv = itemView.findViewById(R.id.class_message_send_class_tv);
            mContentTv = itemView.findViewById(R.id.class_message_content_tv);
        }
    }
}
