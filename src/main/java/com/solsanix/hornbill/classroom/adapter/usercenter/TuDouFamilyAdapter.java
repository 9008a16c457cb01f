/*
 * Shows a list of TuDouFamily entries as RecyclerView rows, each with a name, a description and an
 * optional icon that GlideImgManager loads from a fixed base URL plus the entry's image key.
 * onCreateViewHolder inflates item_tu_dou_family, and the view holder looks up its four child
 * views once. onBindViewHolder then fills those views for the entry at a given position and routes
 * clicks on the row container to the listener set through setItemClickListener. The adapter keeps
 * the list reference it was given, so changes to that list show only after the caller notifies the
 * adapter.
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
import com.solsanix.hornbill.classroom.entity.TuDouFamily;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class TuDouFamilyAdapter extends RecyclerView.Adapter<TuDouFamilyAdapter.ToDouFamilyAdapterViewHolder> {

    private Context mContext;
    private List<TuDouFamily> mDataList;

    /**
     * Optional. When it is null, row clicks do nothing. The click handler reads this field when
     * the click happens, so a listener set after binding still applies.
     */
    private OnItemClickListener<TuDouFamily> mItemClickListener;
    public void setItemClickListener(OnItemClickListener<TuDouFamily> listener) {
        mItemClickListener = listener;
    }

    public TuDouFamilyAdapter(Context context, List<TuDouFamily> list) {
        mContext = context;
        mDataList = list;
    }

    @Override
    public ToDouFamilyAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tu_dou_family, viewGroup, false);
        return new ToDouFamilyAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ToDouFamilyAdapterViewHolder toDouFamilyAdapterViewHolder, final int position) {
        // A null entry is skipped entirely, so a recycled row keeps the text, icon and click
        // handler it showed before.
        final TuDouFamily tuDouFamilyInfo = mDataList.get(position);
        if (tuDouFamilyInfo != null) {
            toDouFamilyAdapterViewHolder.mFamilyNameTv.setText(tuDouFamilyInfo.getName());
            toDouFamilyAdapterViewHolder.mFamilyInfoTv.setText(tuDouFamilyInfo.getDescription());

            // No load is issued for an empty or null key, so a recycled row keeps whatever image
            // its ImageView held before.
            if (!TextUtils.isEmpty(tuDouFamilyInfo.getImgKey())) {
                GlideImgManager.glideLoaderNormal(mContext,
                        "http://cdn-share.example/" + tuDouFamilyInfo.getImgKey(),
                        toDouFamilyAdapterViewHolder.mIconIv);
            }

            // Each bind replaces the container's listener with one that reports this entry and the
            // position captured at bind time.
            toDouFamilyAdapterViewHolder.mItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(tuDouFamilyInfo, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public static class ToDouFamilyAdapterViewHolder extends RecyclerView.ViewHolder {

        private View mItemContainer;
        private TextView mFamilyNameTv;
        private TextView mFamilyInfoTv;
        private ImageView mIconIv;

        public ToDouFamilyAdapterViewHolder(View itemView) {
            super(itemView);
            mItemContainer = itemView.findViewById(R.id.family_item_container_rl);
            mFamilyNameTv = itemView.findViewById(R.id.family_name_tv);
            mFamilyInfoTv = itemView.findViewById(R.id.family_info_tv);
            mIconIv = itemView.findViewById(R.id.family_icon_iv);
        }
    }
}
