/*
 * Feeds a RecyclerView with one row per UserBuildClass, showing its name, an invitation code line
 * and an icon. onCreateViewHolder inflates the row layout, and the nested holder looks up its
 * views once; onBindViewHolder then fills them for the item at a position and attaches two click
 * handlers. Row taps and invite taps go to two separate listeners, each set through its own setter
 * and checked for null only when a tap happens, so the setters may be called before or after
 * binding. The list passed to the constructor is kept as the given reference.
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
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class TeacherClassAdapter extends RecyclerView.Adapter<TeacherClassAdapter.TeacherClassAdapterViewHolder> {
    private Context mContext;
    private List<UserBuildClass> mDataList;
    /**
     * Receives row taps with the bound item and its adapter position; while it is null, row taps
     * do nothing.
     */
    private OnItemClickListener<UserBuildClass> mItemClickListener;
    /**
     * Receives taps on the invite control; while it is null, those taps are ignored.
     */
    private OnInviteJoinListener mJoinListener;

    public void setItemClickListener(OnItemClickListener<UserBuildClass> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public TeacherClassAdapter(Context context, List<UserBuildClass> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public TeacherClassAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_class, parent, false);
        return new TeacherClassAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeacherClassAdapterViewHolder holder, final int position) {
        // A null entry skips all binding, so the holder keeps the texts, icon and click handlers
        // from its previous use.
        final UserBuildClass classInfo = mDataList.get(position);
        if (classInfo != null) {
            holder.mClassNameTv.setText(classInfo.getName());
            holder.mInviteCodeTv.setText(String.format("邀请码：%s", classInfo.getInvCode()));
            // 设置班级图标
            String url = classInfo.getIcoKey();
            // A null or empty icon key falls back to the bundled default image; otherwise the key
            // is appended to a fixed base address and passed to GlideImgManager with the icon view
            // and 5.
            if (!TextUtils.isEmpty(url)) {
                GlideImgManager.glideLoaderRounded(mContext,
                        "http://cdn-share.example/" + url,
                        holder.mClassIconIv, 5);
            } else {
                holder.mClassIconIv.setImageResource(R.mipmap.pic_class_photo_default_small);
            }

            // The listener field is read at tap time, not at bind time, while position is the
            // value captured when this row was bound.
            holder.mItemClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(classInfo, position);
                    }
                }
            });

            // 邀请
            holder.mInviteJoinTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mJoinListener != null) {
                        mJoinListener.onInviteJoin(classInfo);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches the views found by id in the inflated row, so binding does not search the view tree
     * each time.
     */
    public static class TeacherClassAdapterViewHolder extends RecyclerView.ViewHolder {
        private View mItemClickView;
        private TextView mClassNameTv;
        private TextView mInviteCodeTv;
        private TextView mInviteJoinTv;
        private ImageView mDetailIv;
        private ImageView mClassIconIv;

        public TeacherClassAdapterViewHolder(View itemView) {
            super(itemView);

            mItemClickView = itemView.findViewById(R.id.class_item_container_rl);
            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
            mInviteCodeTv = itemView.findViewById(R.id.class_invite_code_tv);
            mInviteJoinTv = itemView.findViewById(R.id.class_invite_join_tv);
            mDetailIv = itemView.findViewById(R.id.class_detail_iv);
            mClassIconIv = itemView.findViewById(R.id.class_icon_iv);
        }
    }


    /**
     * 设置监听
     */
    public void setOnInviteJoinListener(OnInviteJoinListener joinlistener) {
        this.mJoinListener = joinlistener;
    }

    /**
     * Callback for the invite control, handed the class of the tapped row.
     */
    public interface OnInviteJoinListener {
        void onInviteJoin(UserBuildClass classInfo);
    }
}
