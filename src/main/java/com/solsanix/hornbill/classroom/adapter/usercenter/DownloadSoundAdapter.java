/*
 * Binds the download centre's sound lists to a shared row. Subclasses supply each item's name,
 * image key and length. Each bind writes the name and the length converted by Utils.convertSecond,
 * and loads a cover from the image host plus the key when the key is non-empty. The listener
 * overload adapts the base item-click callback so that only the position is passed on.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.util.List;

/**
 * Rows of downloaded sounds (cover, name, length) in the download centre; a tap reports the
 * row's position.
 */
public abstract class DownloadSoundAdapter<T> extends BaseRecycleAdapter<T> {

    private Context mContext;

    public DownloadSoundAdapter(List<T> datas, Context context) {
        super(datas);
        this.mContext = context;
    }

    protected abstract String getName(T item);

    protected abstract String getImgKey(T item);

    protected abstract int getAudioTime(T item);

    public void setOnItemClickListener(final com.solsanix.hornbill.classroom.widget.OnItemClickListener listener) {
        setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must notify before rows
     * redraw; the base refresh method does both.
     */
    public void update(List<T> datas) {
        this.datas = datas;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        T item = datas.get(position);
        ((TextView) holder.getView(R.id.download_single_title_tv)).setText(getName(item));
        ((TextView) holder.getView(R.id.download_single_time_tv)).setText(Utils.convertSecond(getAudioTime(item)));
        // A null or empty key skips the image load and leaves the cover view as it was.
        if (!TextUtils.isEmpty(getImgKey(item))) {
            GlideImgManager.glideLoaderNormal(mContext, "http://images.example/" + getImgKey(item), (ImageView) holder.getView(R.id.download_single_cover_iv));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_download_single;
    }
}
