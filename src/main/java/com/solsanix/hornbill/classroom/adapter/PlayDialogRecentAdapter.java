/*
 * Binds recently played items into rows that show each item's name and a cover image, which is
 * built from a fixed image host plus the item's key.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.PlayRecentlyItem;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

public class PlayDialogRecentAdapter extends BaseRecycleAdapter<PlayRecentlyItem> {

    private Context mContext;

    public PlayDialogRecentAdapter(Context context, List<PlayRecentlyItem> list) {
        super(list);
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.play_sort_title_tv)).setText(datas.get(position).getName());
        // An empty key skips the load, so a recycled row keeps the cover of the item it showed
        // before.
        if (!TextUtils.isEmpty(datas.get(position).getImgKey())) {
            GlideImgManager.glideLoaderNormal(mContext, "http://images.example/" + datas.get(position).getImgKey(), (ImageView) holder.getView(R.id.play_sort_cover_iv));
        }
    }

    @Override
    public int getLayoutId() {
        // Row layout; it must contain the title and cover ids read in bindData.
        return R.layout.item_play_recently;
    }
}
