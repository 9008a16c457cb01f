/*
 * Binds comment rows for a piece of student work, each either text or a voice clip, through
 * BaseRecycleAdapter, which supplies the data list and uses the single layout from getLayoutId.
 * Voice rows play audio through the shared MediaManager. pos remembers which adapter position is
 * playing, so a tap on that row stops playback, while a tap on any other row releases the current
 * audio and starts the new clip. Every animation drawable that has been tapped is kept in
 * mAnimationDrawables, so resetAnim can stop all of them before one starts. The completion
 * callback casts the context to Activity, so the adapter must be built with an Activity.
 */
package com.solsanix.hornbill.classroom.adapter.homework;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.homework.StuWorkComments;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.widget.audio.MediaManager;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailsVideoAdapter extends BaseRecycleAdapter<StuWorkComments> {

    com.solsanix.hornbill.classroom.listener.OnItemClickListener listener;
    /**
     * Adapter position of the clip now playing, or -1 when none; it is shared by all rows' click
     * handlers and reset when playback completes.
     */
    int pos = -1;
    private Context mContext;

    /**
     * Grows by one entry per distinct drawable tapped and is not cleared in this class, so
     * resetAnim also reaches rows that are no longer bound.
     */
    List<AnimationDrawable> mAnimationDrawables;

    public WorkDetailsVideoAdapter(Context context, List<StuWorkComments> data) {
        super(data);
        mContext = context;
        mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        final StuWorkComments item = datas.get(position);

        TextView textTv = holder.getView(R.id.tv_content);
        RelativeLayout playSoundRl = holder.getView(R.id.play_sound_rl);
        final ImageView playSoundAnim = holder.getView(R.id.play_sound_anim_iv);

        // Type id 0 means a text comment; any other value is treated as audio, whose contents hold
        // the clip key.
        if (item.getTypeID() == 0) {
            textTv.setText(item.getContents());
            textTv.setVisibility(View.VISIBLE);
            playSoundRl.setVisibility(View.GONE);
        } else {
            textTv.setVisibility(View.GONE);
            playSoundRl.setVisibility(View.VISIBLE);
            TextView lengthTv = holder.getView(R.id.time_seconds_tv);
            // A length of zero or less still shows one second, e.g. 0 shows 1'' and 7 shows 7''.
            lengthTv.setText(item.getTLen() <= 0 ? "1''" : item.getTLen() + "''");
            playSoundRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The background is cast to AnimationDrawable, so the row layout must give
                    // this view an animation-list background.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) playSoundAnim.getBackground();
                    // All animations are reset and this one is started before the pos check, so
                    // the stop branch below immediately undoes the start.
                    resetAnim(animationDrawable);
                    animationDrawable.start();
                    // A second tap on the playing row stops it and plays nothing.
                    if (pos == position) {
                        //停止音频
                        MediaManager.release();
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                        pos = -1;
                        return;
                    }
                    // Release comes before playSound, so the previous clip stops before the new
                    // one begins.
                    pos = position;
                    MediaManager.release();
                    //播放音频
                    MediaManager.playSound("http://cdn-audios.example/" + item.getContents(),
                            new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Drawable changes are posted to the UI thread and skipped
                                    // once the Activity is finishing; pos is cleared in either
                                    // case.
                                    if (!((Activity) mContext).isFinishing()) {
                                        ((Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (animationDrawable != null) {
                                                    animationDrawable.selectDrawable(0);
                                                    animationDrawable.stop();
                                                }
                                            }
                                        });
                                    }
                                    pos = -1;
                                }
                            });
                }
            });
        }

        TextView userNameTv = holder.getView(R.id.tv_username);
        userNameTv.setText(item.getNickName());
        TextView timeTv = holder.getView(R.id.tv_createTime);
        timeTv.setText(item.getCreateDate());
        String url = item.getHeadImgKey();
        // Without a head image key, the avatar view is left as the layout or a previous binding
        // set it.
        if (!TextUtils.isEmpty(url)) {
            ImageView avatarIv = holder.getView(R.id.avatar);
            GlideImgManager.glideLoaderNormal(mContext, "http://cdn-share.example/" + url,
                    avatarIv);
        }

    }

    public void setItemClickListener(com.solsanix.hornbill.classroom.listener.OnItemClickListener listenerClick) {
        listener = listenerClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_comments;
    }

    /**
     * 将所有动画重置到第一帧并停止
     *
     * @param animationDrawable 动画
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        // The contains check keeps one entry per drawable; then every tracked drawable, including
        // the one about to start, goes to frame 0 and stops.
        if (!mAnimationDrawables.contains(animationDrawable)) {
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ad : mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }
}
