/*
 * Lists the classes the user has joined. Each row shows the class icon, the name with its member
 * count, and the invitation code. Only the detail text is clickable, and it sends the item and its
 * position to an optional listener. The adapter keeps the caller's list itself, so rows follow
 * that list's contents whenever the caller notifies the adapter.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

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

public class JoinClassAdapter extends RecyclerView.Adapter<JoinClassAdapter.MyClassAdapterViewHolder> {

    private List<UserJoinClass> mDataList;
    private Context mContext;
    /**
     * Optional; clicks do nothing while it is null.
     */
    private OnItemClickListener<UserJoinClass> mItemClickListener;

    public void setItemClickListener(OnItemClickListener<UserJoinClass> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Stores the list reference as given, with no copy. A null list shows zero rows.
     */
    public JoinClassAdapter(Context context, List<UserJoinClass> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public MyClassAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_class, viewGroup, false);
        return new MyClassAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyClassAdapterViewHolder holder, final int position) {

        final UserJoinClass classInfo = mDataList.get(position);
        if (classInfo != null) {
            GlideImgManager.glideLoader(mContext,classInfo.getIcoKey(),holder.mIconIv);
            //班级名称(成员数)
            holder.mNameTv.setText(String.format("%s (%s人)", classInfo.getName(), classInfo.getMemberCount()));
            //邀请码
            holder.mInvCodeTv.setText(String.format("邀请码：%s", classInfo.getInvCode()));
            //班级图标
            if (!TextUtils.isEmpty(classInfo.getIcoKey())) {
                GlideImgManager.glideLoaderNormal(mContext,
                        "http://media.example/" + classInfo.getIcoKey(),
                        holder.mIconIv);
            } else {
                holder.mIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
            }
            // Only the detail text gets the listener, not the whole row. The click reads the list
            // again at the position captured when the row was bound.
            holder.mDetailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        mItemClickListener.onItemClick(mDataList.get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Static holder that looks up the four views once for each inflated row.
     */
    public static class MyClassAdapterViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIconIv;
        private TextView mNameTv;
        private TextView mInvCodeTv;
        private TextView mDetailTv;

        public MyClassAdapterViewHolder(View itemView) {
            super(itemView);
            mIconIv = itemView.findViewById(R.id.class_icon_iv);
            mNameTv = itemView.findViewById(R.id.class_name_tv);
            mInvCodeTv = itemView.findViewById(R.id.class_invcode_tv);
            mDetailTv = itemView.findViewById(R.id.class_detail_tv);
        }
    }
}
