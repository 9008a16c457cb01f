/*
 * Binds the sounds of an album's detail list into item_story rows. For each position, bindData
 * reads the entity from the base adapter's datas list and writes its title, formatted duration and
 * play count. It then sets the play-state badge from the saved play ID and the shared MusicPlayer,
 * and loads the cover.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.util.List;

/**
 * 详情列表
 */

public class CourseStoryDetailSortAdapter extends BaseRecycleAdapter<CourseStoryAlbumDetailsBean.SoundListEntity> {

    /**
     * Supplies the format strings and the Glide context.
     */
    private Context mContext;

    public CourseStoryDetailSortAdapter(Context mContext, List<CourseStoryAlbumDetailsBean.SoundListEntity> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        CourseStoryAlbumDetailsBean.SoundListEntity storyItem = datas.get(position);
        // A null entry leaves the row's views as they were.
        if (storyItem != null) {
            ((TextView) holder.getView(R.id.story_title_item_iv)).setText(storyItem.getName());
            ((TextView) holder.getView(R.id.story_time_iv)).setText(String.format(mContext.getString(R.string.story_single_timer), Utils.convertSecond(storyItem.getAudioTime())));
            ((TextView) holder.getView(R.id.story_play_iv)).setText(String.format(mContext.getString(R.string.story_single_player), storyItem.getPlayCount()));

            // Badge rule: the row whose ID equals the saved play ID shows current_play while the
            // player is playing, and last_time_play otherwise. Every other row hides the badge
            // with GONE, so it takes no space. For example, with saved ID 12 and the player
            // paused, row 12 shows last_time_play.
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

            // The cover is loaded only for a non-empty image key, appended to the share CDN base.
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
