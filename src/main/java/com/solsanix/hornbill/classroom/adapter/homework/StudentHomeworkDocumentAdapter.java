/*
 * Lists a homework's course documents for a student as numbered rows showing the name and
 * completion status. Each bind writes a one-based index padded to two digits, the name, and a
 * completed or not-completed label chosen from the item's read value. Tapping the row container
 * passes the item and its position to an optional listener. No selection state is kept.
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
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class StudentHomeworkDocumentAdapter extends RecyclerView.Adapter<StudentHomeworkDocumentAdapter
        .StudentHomeworkDocumentViewHolder> {

    private Context                           mContext;
    private List<CourseDocumentInfo>          mDataList;
    private OnItemClickListener<CourseDocumentInfo> mItemClickListener;

    public StudentHomeworkDocumentAdapter(Context context, List<CourseDocumentInfo>
            dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setItemClickListener(OnItemClickListener<CourseDocumentInfo> listener) {
        mItemClickListener = listener;
    }

    @Override
    public StudentHomeworkDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_student_homework_document, parent, false);
        return new StudentHomeworkDocumentViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(StudentHomeworkDocumentViewHolder holder, final int i) {
        // Entries are used directly, so every list element must be non-null.
        final CourseDocumentInfo details = mDataList.get(i);

        // The index is one-based and padded below ten: position 0 shows 01, position 8 shows 09,
        // and position 9 shows 10.
        if (i + 1 < 10) {
            holder.mIndexTv.setText("0" + (i + 1));
        } else {
            // i + 1 is evaluated before the string concatenation, so position 11 gives 12, not
            // 111.
            holder.mIndexTv.setText(i + 1 + "");
        }

        holder.mDocumentNameTv.setText(details.getName());

        // Only a value of exactly 1 counts as done. Any other value, including 0, shows not
        // completed in the warning colour.
        if (details.getIsRead() == 1) {
            holder.mStatusTv.setText("已完成");
            holder.mStatusTv.setTextColor(Color.parseColor("#29BFFF"));
        } else {
            holder.mStatusTv.setText("未完成");
            holder.mStatusTv.setTextColor(Color.parseColor("#FFD550"));
        }

        holder.mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The item is read by the bound position at tap time, so it is whatever
                    // occupies that index then.
                    mItemClickListener.onItemClick(mDataList.get(i), i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class StudentHomeworkDocumentViewHolder extends RecyclerView.ViewHolder {

        private TextView mIndexTv;
        private TextView mDocumentNameTv;
        private TextView mStatusTv;
        private View     mContainerView;

        public StudentHomeworkDocumentViewHolder(View itemView) {
            super(itemView);

            mContainerView = itemView.findViewById(R.id.document_container_ll);
            mIndexTv = itemView.findViewById(R.id.index_tv);
            mDocumentNameTv = itemView.findViewById(R.id.document_name_tv);
            mStatusTv = itemView.findViewById(R.id.complete_status_tv);
        }
    }
}
