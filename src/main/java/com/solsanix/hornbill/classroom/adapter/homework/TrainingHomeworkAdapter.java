/*
 * Shows image rows from a list of strings in one of two modes chosen by setIsNormalShow. In normal
 * mode each string is a key appended to a fixed base address, and there are exactly as many rows
 * as strings. Otherwise each string goes to the loader unchanged, and one extra add-picture row
 * (view type 1) follows the images. getItemCount and getItemViewType must agree on that extra row,
 * and onCreateViewHolder and onBindViewHolder dispatch on the same 0/1 type values. Only the extra
 * row reports taps, and it reports them with a null item.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;

import java.util.List;

public class TrainingHomeworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener<String> mItemClickListener;
    private List<String> mDataList;
    /**
     * Defaults to false, which is the mode with the trailing add row; setting it does not notify
     * the RecyclerView, so counts and types change only on the next refresh.
     */
    private boolean mIsNormalShow = false;

    public TrainingHomeworkAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setIsNormalShow(boolean isNormalShow) {
        this.mIsNormalShow = isNormalShow;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 0 inflates an image row; any other type inflates the add-picture row.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_trainng_homework, viewGroup, false);
            viewHolder = new TrainingHomeworkViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_trainng_homework_picture, viewGroup, false);
            viewHolder = new TrainingHomeworkPictureViewHolder(view);

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            TrainingHomeworkViewHolder holder = (TrainingHomeworkViewHolder) viewHolder;
            // The mode is read at bind time, so each string is either prefixed with the base
            // address or handed to the loader as it is.
            if (mIsNormalShow) {
                GlideImgManager
                        .glideLoaderRounded(mContext, "http://cdn-share.example/" + mDataList.get(position),
                                holder.mImageIv, 5);
            } else {
                GlideImgManager.glideLoaderRounded(mContext, mDataList.get(position), holder.mImageIv, 5);
            }
        } else if (itemViewType == 1) {
            TrainingHomeworkPictureViewHolder holder = (TrainingHomeworkPictureViewHolder) viewHolder;
            // The tap reports a null item and the captured position, which equals the list size,
            // e.g. 3 with three images.
            holder.mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(null, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mIsNormalShow) {
            return mDataList == null ? 0 : mDataList.size();
        } else {
            // This mode adds one row, so three images give 4 rows, and a null list still shows the
            // add row alone.
            return mDataList == null ? 1 : mDataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position equals the list size (0 for a null list), so with three images
        // position 3 is type 1 and positions 0 to 2 are type 0.
        if (!mIsNormalShow) {
            // 最后一项为添加图片
            if (position == (mDataList == null ? 0 : mDataList.size())) {
                return 1;
            }
        }
        return 0;
    }

    public static class TrainingHomeworkViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageIv;

        public TrainingHomeworkViewHolder(View itemView) {
            super(itemView);
            mImageIv = itemView.findViewById(R.id.image_iv);
        }
    }

    public static class TrainingHomeworkPictureViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;

        public TrainingHomeworkPictureViewHolder(View itemView) {
            super(itemView);
            // The whole row view is the tap target.
            mItemView = itemView;
        }
    }

    public void setOnItemClickListener(OnItemClickListener<String> itemClickListener) {
        mItemClickListener = itemClickListener;
    }
}
