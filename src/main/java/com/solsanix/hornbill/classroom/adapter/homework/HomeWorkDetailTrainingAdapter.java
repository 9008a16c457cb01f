/*
 * Shows a list of image keys, one rounded image per row. Each image is loaded through
 * GlideImgManager from the key prefixed with a fixed CDN base URL, with a corner argument of 5.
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

import java.util.List;

public class HomeWorkDetailTrainingAdapter extends RecyclerView.Adapter<HomeWorkDetailTrainingAdapter.HomeWorkDetailTrainingViewHolder> {

    private Context mContext;
    private List<String> mDataList;

    public HomeWorkDetailTrainingAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public HomeWorkDetailTrainingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_trainng_homework, parent, false);
        return new HomeWorkDetailTrainingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeWorkDetailTrainingViewHolder holder, int position) {
        // The position indexes the key list directly. A row holds no other state, so rebinding
        // only replaces the image.
        GlideImgManager.glideLoaderRounded(mContext, "http://cdn.example/" + mDataList.get(position), holder.mImageIv, 5);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class HomeWorkDetailTrainingViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImageIv;

        public HomeWorkDetailTrainingViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind of that holder.
            this.mImageIv = itemView.findViewById(R.id.image_iv);
        }
    }
}
