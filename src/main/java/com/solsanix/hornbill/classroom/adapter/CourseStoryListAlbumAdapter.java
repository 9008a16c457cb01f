/*
 * Binds album entries into item_story_album rows. bindData takes the CourseStoryAlbumBean at the
 * position, writes its name, author and works count, and loads its rounded cover.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;

import java.util.List;

/**
 * 专辑列表
 */

public class CourseStoryListAlbumAdapter extends BaseRecycleAdapter<CourseStoryAlbumBean> {

    private Context mContext;

    public CourseStoryListAlbumAdapter(Context mContext, List<CourseStoryAlbumBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        CourseStoryAlbumBean storyItem = datas.get(position);
        // Null entries are skipped. The author goes into the story_intro_iv view, and the count
        // uses the story_count format pattern.
        if (storyItem != null) {
            ((TextView) holder.getView(R.id.story_title_item_iv)).setText(storyItem.getName());
            ((TextView) holder.getView(R.id.story_intro_iv)).setText(storyItem.getAuthor());
            ((TextView) holder.getView(R.id.story_count_iv)).setText(String.format(mContext.getString(R.string.story_count), storyItem.getWorksCount()));

            // No cover is loaded when the image key is empty; a non-empty key is appended to the
            // share CDN base.
            if (!TextUtils.isEmpty(storyItem.getImgKey())) {
                GlideImgManager.glideLoaderRounded(mContext, "http://cdn-share.example/" + storyItem.getImgKey(), holder.getView(R.id.course_album_iv));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_story_album;
    }
}
