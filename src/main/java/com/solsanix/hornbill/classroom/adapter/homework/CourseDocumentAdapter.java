/*
 * Lists course documents as numbered rows showing a zero-padded 1-based index and the document
 * name. A tap on the row's container view goes to an optional listener along with the document and
 * its current layout position. The list is kept by reference, so the owner changes it and notifies
 * the adapter.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

/**
 * 课程->课程资料Adapter
 */
public class CourseDocumentAdapter extends RecyclerView.Adapter<CourseDocumentAdapter.CourseDocumentViewHolder> {
    private Context mContext;
    private List<CourseDocumentInfo> mDataList;

    /**
     * Optional; with no listener set, taps on a row do nothing.
     */
    private OnItemClickListener<CourseDocumentInfo> mItemClickListener;

    public CourseDocumentAdapter(Context context, List<CourseDocumentInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    public void setItemClickListener(OnItemClickListener<CourseDocumentInfo> listener){
        mItemClickListener = listener;
    }

    @Override
    public CourseDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_course_document, parent, false);
        return new CourseDocumentViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final CourseDocumentViewHolder holder, final int position) {
        // Null entries get no index, name or click handler.
        CourseDocumentInfo courseDocumentInfo = mDataList.get(position);
        if (courseDocumentInfo != null) {
            // Pads single-digit numbers: position 0 shows "01", position 8 shows "09", position 9
            // shows "10", and from position 99 on the index has three digits, e.g. "100".
            if(position + 1 < 10){
                holder.mIndexTv.setText("0" + (position + 1));
            }else{
                holder.mIndexTv.setText("" + (position + 1));
            }
            holder.mDocumentNameTv.setText(courseDocumentInfo.getName());

            // The listener sits on the container found in the holder rather than on itemView, so
            // only that area takes taps.
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        // Reads the list again at click time, at the row's current position, which
                        // item-level notifications move without a rebind.
                        mItemClickListener.onItemClick(mDataList.get(holder.getLayoutPosition()), holder.getLayoutPosition());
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

    public static class CourseDocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView mIndexTv;
        private TextView mDocumentNameTv;
        private View mItemView;

        public CourseDocumentViewHolder(View itemView) {
            super(itemView);

            // The clickable container is looked up by its own ID, so it must exist in
            // item_course_document for the click wiring to work.
            mItemView = itemView.findViewById(R.id.document_container_ll);
            mIndexTv = itemView.findViewById(R.id.index_tv);
            mDocumentNameTv = itemView.findViewById(R.id.document_name_tv);
        }
    }
}
