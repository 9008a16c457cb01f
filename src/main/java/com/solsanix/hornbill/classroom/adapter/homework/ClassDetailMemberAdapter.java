/*
 * Shows class members as avatar rows, each loading the member's head image from a fixed
 * static-file host prefix joined with the member's head-image key. A tap on the avatar, not on the
 * whole row, reports the member and its position to an optional listener. The list is kept by
 * reference, so the owner changes it and notifies the adapter. Unlike the story adapter, the image
 * load is not guarded by an empty-key check.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassMemberInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.List;

/**
 * 班级详情Adapter
 */
public class ClassDetailMemberAdapter extends RecyclerView.Adapter<ClassDetailMemberAdapter.ClassDetailMemberAdapterViewHolder> {
    private Context mContext;
    private List<ClassMemberInfo> mDataList;

    /**
     * Optional; a null listener makes avatar taps do nothing.
     */
    private OnItemClickListener<ClassMemberInfo> mItemClickListener;

    public ClassDetailMemberAdapter(Context context, List<ClassMemberInfo> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public ClassDetailMemberAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_class_detail_member, parent, false);
        return new ClassDetailMemberAdapterViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ClassDetailMemberAdapterViewHolder holder, final int position) {
        // Null entries get neither an image load nor a click handler.
        ClassMemberInfo classInfo = mDataList.get(position);
        if (classInfo != null) {
            // The key is appended even when null or empty, and Java string concatenation turns a
            // null key into the text "null".
            GlideImgManager.glideLoaderApi(mContext, "http://static-files.example/" + classInfo.getHeadImgKey(), holder.mIconIv);

            // Only the avatar takes clicks, so taps elsewhere in the row are not reported.
            holder.mIconIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener != null){
                        // The list is read again with the position captured at bind time.
                        mItemClickListener.onItemClick(mDataList.get(position), position);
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

    public void setItemClickListener(OnItemClickListener<ClassMemberInfo> listener){
        mItemClickListener = listener;
    }

    public static class ClassDetailMemberAdapterViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mIconIv;

        public ClassDetailMemberAdapterViewHolder(View itemView) {
            super(itemView);

            // The avatar view is looked up once per holder and reused on every bind.
            mIconIv = itemView.findViewById(R.id.member_icon_iv);
        }
    }
}
