/*
 * Lists the documents attached to homework being released; each row shows a two-digit-padded
 * number, the document name, and a delete button. The adapter never removes anything itself. A
 * delete tap hands the row's document to OnDeleteListener, and the caller must change the list and
 * notify the adapter.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;

import java.util.List;

// 描述：发布作业的文档列表
public class ReleaseHomeworkDocumentAdapter extends RecyclerView.Adapter<ReleaseHomeworkDocumentAdapter.ReleaseHomeworkDocumentViewHolder> {
    private Context mContext;
    private List<CourseDocumentInfo> mDataList;
    private OnDeleteListener mDelectListener;

    public ReleaseHomeworkDocumentAdapter(Context context, List<CourseDocumentInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ReleaseHomeworkDocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_homework_document, parent, false);
        return new ReleaseHomeworkDocumentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReleaseHomeworkDocumentViewHolder holder, final int position) {
        CourseDocumentInfo documentInfo = mDataList.get(position);
        // 序号
        if (position + 1 < 10) {
            holder.mIndexTv.setText("0" + (position + 1));
        } else {
            holder.mIndexTv.setText("" + (position + 1));
        }

        holder.mDocumentNameTv.setText(documentInfo.getName());

        holder.mDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelectListener != null) {
                    // The document is read from the list when the tap happens, using the position
                    // captured at bind time.
                    mDelectListener.OnDelete(mDataList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mDelectListener = onDeleteListener;
    }

    public static class ReleaseHomeworkDocumentViewHolder extends RecyclerView.ViewHolder {
        private TextView mIndexTv;
        private TextView mDocumentNameTv;
        private ImageView mDeleteIv;

        public ReleaseHomeworkDocumentViewHolder(View itemView) {
            super(itemView);

            mIndexTv = itemView.findViewById(R.id.index_tv);
            mDocumentNameTv = itemView.findViewById(R.id.document_name_tv);
            mDeleteIv = itemView.findViewById(R.id.delete_iv);
        }
    }

    /**
     * Receives the document whose delete button was tapped. Removing it from the list and
     * refreshing are up to the implementer.
     */
    public interface OnDeleteListener {
        void OnDelete(CourseDocumentInfo courseDocumentInfo);
    }
}
