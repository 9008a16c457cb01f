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
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.OnItemClickListener;

import java.util.List;

/**
 * Rows of downloaded sounds (cover, name, length) in the download centre; a tap reports the
 * row's position.
 */
public abstract class DownloadSoundAdapter<T> extends RecyclerView.Adapter<DownloadSoundAdapter.SoundHolder> {

    protected List<T> datas;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DownloadSoundAdapter(List<T> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    protected abstract String getName(T item);

    protected abstract String getImgKey(T item);

    protected abstract int getAudioTime(T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void update(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public SoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoundHolder(LayoutInflater.from(mContext).inflate(R.layout.item_download_single, parent, false));
    }

    @Override
    public void onBindViewHolder(final SoundHolder holder, int position) {
        T item = datas.get(position);
        holder.titleTv.setText(getName(item));
        holder.timeTv.setText(Utils.convertSecond(getAudioTime(item)));
        if (!TextUtils.isEmpty(getImgKey(item))) {
            GlideImgManager.glideLoaderNormal(mContext, "http://images.example/" + getImgKey(item), holder.coverIv);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class SoundHolder extends RecyclerView.ViewHolder {
        ImageView coverIv;
        TextView titleTv;
        TextView timeTv;

        SoundHolder(View itemView) {
            super(itemView);
            coverIv = (ImageView) itemView.findViewById(R.id.download_single_cover_iv);
            titleTv = (TextView) itemView.findViewById(R.id.download_single_title_tv);
            timeTv = (TextView) itemView.findViewById(R.id.download_single_time_tv);
        }
    }
}
