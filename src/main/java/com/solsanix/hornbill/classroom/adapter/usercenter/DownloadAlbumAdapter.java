/*
 * Binds downloaded story albums to rows of a layout that the base adapter takes from
 * `getLayoutId`. Each row shows the name, author, formatted works count, download count and a
 * rounded cover.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

public class DownloadAlbumAdapter extends BaseRecycleAdapter<CourseStoryAlbumDownload> {

    private Context mContext;

    public DownloadAlbumAdapter(Context mContext, List<CourseStoryAlbumDownload> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

        // `datas` is the list held by the base adapter. A null entry skips all binding for that
        // row.
        CourseStoryAlbumDownload storyItem = datas.get(position);
        if(storyItem!=null){
            ((TextView)holder.getView(R.id.story_title_item_iv)).setText(storyItem.getName());
            ((TextView)holder.getView(R.id.story_intro_iv)).setText(storyItem.getAuthor());
            ((TextView)holder.getView(R.id.story_count_iv)).setText(String.format(mContext.getString(R.string.story_count),storyItem.getWorksCount()));
            ((TextView)holder.getView(R.id.download_count_tv)).setText(String.valueOf(storyItem.getDownloadCount()));
            // The cover loads from the fixed media host plus the key. With no key the row shows the
            // default cover, so a reused row never keeps another album's cover.
            if(!TextUtils.isEmpty(storyItem.getImgKey())) {
                GlideImgManager.glideLoaderRounded(mContext,
                    "http://media.example/" + storyItem.getImgKey(), (ImageView) holder.getView(R.id.course_album_iv));
            } else {
                GlideImgManager.glideLoaderRounded(mContext, R.mipmap.player_cover_default, (ImageView) holder.getView(R.id.course_album_iv));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_story_album_download;
    }
}
