/*
 * Binds course column entries into item_we rows. bindData reads the CourseColumnBean at the
 * position from datas, writes its name and description, and then loads its image.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseColumnBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

public class CourseWeAdapter extends BaseRecycleAdapter<CourseColumnBean> {
    /**
     * Context handed to the Glide loader.
     */
    private Context mContext;

    public CourseWeAdapter(Context mContext, List<CourseColumnBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.we_title_tv)).setText(datas.get(position).getName());
        ((TextView) holder.getView(R.id.we_intro_tv)).setText(datas.get(position).getDescription());
        // we_iv receives the cover. With an empty image key nothing is loaded into it; otherwise
        // the key is appended to the share CDN base.
        ImageView weImg = holder.getView(R.id.we_iv);
        if (!TextUtils.isEmpty(datas.get(position).getImgKey())) {
            GlideImgManager.glideLoaderNormal(mContext, "http://cdn-share.example/" + datas.get(position).getImgKey(), weImg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_we;
    }
}
