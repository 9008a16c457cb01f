/*
 * Binds the user's created classes into rows with a toggle, loading each icon through the image
 * manager from a fixed base address plus the class icon key. The caller owns the checked state:
 * setSelectList hands over the list that each bind checks against. The toggle only forwards its
 * new state through the listener, so the caller must update that list for a tick to survive
 * rebinding.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.List;

/**
 * Shows the user's created classes with icon, name and member count. Each row's toggle reports
 * changes to one optional listener; the caller keeps which classes are checked, and each bind
 * ticks a row from that list.
 */
public class SelectClassAdapter extends RecyclerView.Adapter<SelectClassAdapter.SelectClassViewHolder> {

    private Context                    mContext;
    private List<UserBuildClass>       mDataList;
    private OnSelectChangeListener<UserBuildClass> mSelectChangeListener;
    /**
     * Checked classes, owned by the caller and matched with contains(), so matching follows
     * UserBuildClass equality. Null means no row is checked.
     */
    private List<UserBuildClass>       mSelectList;

    public SelectClassAdapter(Context context, List<UserBuildClass> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public SelectClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_select_class, parent, false);
        return new SelectClassViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelectClassViewHolder holder, int i) {
        final UserBuildClass classInfo = mDataList.get(i);
        if (classInfo != null) {
            // The icon URL is the fixed base address followed directly by the class icon key.
            GlideImgManager.glideLoaderApi(mContext,
                    "http://cdn-share.example/" + classInfo.getIcoKey(), holder.mIconIv);

            holder.mClassNameTv.setText(classInfo.getName());
            holder.mMemberNumberTv.setText(
                    String.format("总人数: %s人", classInfo.getMemberCount()));
            // The checked state is set on every bind, so a recycled toggle does not keep the state
            // of the row it showed before.
            holder.mSelectTg.setChecked(mSelectList != null && mSelectList.contains(classInfo));

            // An on-click listener is used rather than a checked-change listener, so setChecked
            // above never reports a change during binding. By the time onClick runs, the toggle
            // has already flipped, so isChecked() gives the new state.
            holder.mSelectTg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectChangeListener != null) {
                        mSelectChangeListener.onSelectChange(classInfo, holder.mSelectTg.isChecked());
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setSelectChangeListener(OnSelectChangeListener<UserBuildClass> listener) {
        mSelectChangeListener = listener;
    }

    /**
     * Stores the reference only and does not redraw. Call notifyDataSetChanged after changing
     * which classes are checked.
     */
    public void setSelectList(List<UserBuildClass> selectList) {
        mSelectList = selectList;
    }

    /**
     * Callback for toggle taps, carrying the class and the toggle's new checked state.
     */
    public interface OnSelectChangeListener<T> {
        void onSelectChange(T classInfo, boolean isChecked);
    }

    public static class SelectClassViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView mIconIv;
        private TextView        mClassNameTv;
        private TextView        mMemberNumberTv;
        private ToggleButton mSelectTg;

        public SelectClassViewHolder(View itemView) {
            super(itemView);
            mIconIv = itemView.findViewById(R.id.class_icon_iv);
            mClassNameTv = itemView.findViewById(R.id.class_name_tv);
            mMemberNumberTv = itemView.findViewById(R.id.class_member_number_tv);
            mSelectTg = itemView.findViewById(R.id.class_select_tg);
        }
    }
}
