/*
 * Shows the stories of one album as item_story rows, each built from a CourseStorySingleAlbumBean.
 * bindData fetches the bean at the position from datas and fills its title, duration and play
 * count. It then sets the play-state label by matching the bean ID against SPManager's play ID and
 * asking MusicPlayer whether playback is running, and finally loads the cover.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.CourseStorySingleAlbumBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.util.List;

/**
 * 单个专辑列表
 */

public class CourseStoryListAdapter extends BaseRecycleAdapter<CourseStorySingleAlbumBean> {

    /**
     * Context used for string lookups and image loading.
     */
    private Context mContext;

    public CourseStoryListAdapter(Context mContext, List<CourseStorySingleAlbumBean> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        CourseStorySingleAlbumBean storyItem = datas.get(position);
        // Null beans are skipped, and nothing on the row is written.
        if (storyItem != null) {
            ((TextView) holder.getView(R.id.story_title_item_iv)).setText(storyItem.getName());
            ((TextView) holder.getView(R.id.story_time_iv)).setText(String.format(mContext.getString(R.string.story_single_timer), Utils.convertSecond(storyItem.getAudioTime())));
            ((TextView) holder.getView(R.id.story_play_iv)).setText(String.format(mContext.getString(R.string.story_single_player), storyItem.getPlayCount()));

            // Only the bean matching the stored play ID gets the label: current_play while
            // MusicPlayer reports playing, last_time_play when it does not; all other rows are
            // GONE. Since every branch sets the visibility, a recycled row never carries another
            // item's label.
            if (SPManager.getInstance().getPlayID() == storyItem.getID()) {
                if (MusicPlayer.getPlayer().isNowPlaying()) {
                    holder.getView(R.id.story_last_time_tv).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.story_last_time_tv)).setText(mContext.getString(R.string.current_play));
                } else {
                    holder.getView(R.id.story_last_time_tv).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.story_last_time_tv)).setText(mContext.getString(R.string.last_time_play));
                }
            } else {
                holder.getView(R.id.story_last_time_tv).setVisibility(View.GONE);
            }

            // The image key is appended to the share CDN base; an empty key loads nothing.
            if (!TextUtils.isEmpty(storyItem.getImgKey())) {
                GlideImgManager.glideLoaderNormal(mContext, "http://cdn-share.example/" + storyItem.getImgKey(), holder.getView(R.id.story_image_iv));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_story;
    }
}
