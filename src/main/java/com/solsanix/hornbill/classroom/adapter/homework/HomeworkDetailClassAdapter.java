/*
 * Lists class names as plain text, one name per row.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;

import java.util.List;

public class HomeworkDetailClassAdapter extends RecyclerView.Adapter<HomeworkDetailClassAdapter.HomeworkDetailClassViewHolder> {

    private Context mContext;
    private List<String> mDataList;

    public HomeworkDetailClassAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public HomeworkDetailClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_homework_detail_class, parent, false);
        return new HomeworkDetailClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeworkDetailClassViewHolder holder, int position) {
        String className = mDataList.get(position);
        // A null entry skips setText, leaving the text view as it was.
        if (className != null) {
            holder.mClassNameTv.setText(className);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class HomeworkDetailClassViewHolder extends RecyclerView.ViewHolder {

        private TextView mClassNameTv;

        public HomeworkDetailClassViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            this.mClassNameTv = itemView.findViewById(R.id.class_name_tv);
        }
    }
}
