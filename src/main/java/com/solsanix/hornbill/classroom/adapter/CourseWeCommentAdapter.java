/*
 * Lists comments on a course column, each shown as text or as a playable voice clip. bindData
 * picks the layout by type and wires voice rows to MediaManager. It tracks the playing row in pos
 * and every tapped animation in mAnimationDrawables, so one tap rewinds all other animations and a
 * second tap on the same row stops playback. Deleting one's own comment is confirmed in a
 * NormalDialog and reported through the listener; the adapter does not remove the item itself.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.CourseWeCommentsBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.widget.CircleImageView;
import com.solsanix.hornbill.classroom.widget.audio.MediaManager;
import com.solsanix.hornbill.classroom.widget.dialog.DialogCallback;
import com.solsanix.hornbill.classroom.widget.dialog.NormalDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseWeCommentAdapter extends BaseRecycleAdapter<CourseWeCommentsBean> {
    /**
     * Every speaker animation tapped so far, each kept once, so that a new tap can rewind them
     * all.
     */
    List<AnimationDrawable> mAnimationDrawables;
    /**
     * Position of the comment whose audio was last started, or -1 when playback has completed or
     * was stopped.
     */
    int pos = -1;
    /**
     * Must be an Activity, because the completion callback casts it to reach runOnUiThread.
     */
    private Context mContext;
    /**
     * Receives the comment and its ID after a confirmed delete. It may stay null, in which case
     * confirming does nothing further.
     */
    private com.solsanix.hornbill.classroom.listener.OnItemClickListener onItemClickListener;

    public CourseWeCommentAdapter(Context context, List<CourseWeCommentsBean> data) {
        super(data);
        this.mContext = context;
        this.mAnimationDrawables = new ArrayList<>();
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position) {
        final CourseWeCommentsBean item = datas.get(position);
        final TextView contentTv = holder.getView(R.id.tv_content);
        final RelativeLayout playSoundRl = holder.getView(R.id.play_sound_rl);
        final ImageView playSoundAnim = holder.getView(R.id.play_sound_anim_iv);

        // Type 0 is a text comment; any other type is treated as voice, and its contents are the
        // audio key.
        if (item.getTypeID() == 0) {
            // 文字
            contentTv.setText(item.getContents());
            contentTv.setVisibility(View.VISIBLE);
            playSoundRl.setVisibility(View.GONE);
        } else {
            // 语音
            contentTv.setVisibility(View.GONE);
            // The next line shows the length in seconds followed by two apostrophes; a length of 0
            // or less reads 1''. For example, 0 gives 1'' and 7 gives 7''.
            playSoundRl.setVisibility(View.VISIBLE);
            ((TextView)holder.getView(R.id.time_seconds_tv)).setText(item.getTLen() <= 0 ? "1''" : item.getTLen() + "''");
            playSoundRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The speaker view's background must be an AnimationDrawable, or this cast
                    // throws.
                    final AnimationDrawable animationDrawable = (AnimationDrawable) playSoundAnim.getBackground();
                    // resetAnim rewinds and stops every known animation, this one included, before
                    // start restarts this one. Reversing the order would stop this animation right
                    // after starting it.
                    resetAnim(animationDrawable);
                    animationDrawable.start();

                    // A second tap on the same row releases the player and rewinds this row's
                    // animation, and plays nothing.
                    if(pos == position){
                        MediaManager.release();
                        animationDrawable.stop();
                        animationDrawable.selectDrawable(0);
                        pos = -1;
                        return;
                    }
                    // pos is set before playback, so a later tap on this row hits the stop branch
                    // above.
                    pos = position;
                    // release runs before each playSound, the same call the stop branch uses.
                    MediaManager.release();
                    // For voice rows, the contents field holds the audio key, which is appended to
                    // the audio CDN base.
                    MediaManager.playSound("http://cdn-audios.example/" + item.getContents(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer player) {
                            // The animation reset is posted to the UI thread and is skipped once
                            // the Activity is finishing.
                            if (!((Activity)mContext).isFinishing()) {
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (animationDrawable != null) {
                                            animationDrawable.selectDrawable(0);
                                            animationDrawable.stop();
                                        }
                                    }
                                });
                            }
                            // pos returns to -1 even when the Activity is finishing, so the next
                            // tap on this row plays again instead of stopping.
                            pos = -1;
                        }
                    });
                }
            });
        }
        ((TextView)holder.getView(R.id.tv_username)).setText(item.getNickName());
        ((TextView)holder.getView(R.id.tv_createTime)).setText(item.getCreateDate());

        // The avatar comes from the share CDN when a key exists. Otherwise the default image is
        // set explicitly, so a recycled row does not keep another user's picture.
        if (!TextUtils.isEmpty(item.getHeadImgKey())) {
            GlideImgManager.glideLoaderNormal(mContext, "http://cdn-share.example/" + item
                    .getHeadImgKey(), holder.getView(R.id.avatar));
        } else {
            ((ImageView) holder.getView(R.id.avatar)).setImageResource(R.drawable.course_avatar_default);
        }
        // The delete button appears only when the comment's user ID equals the logged-in user's
        // ID. Its confirm dialog dismisses and reports the item only on a true result.
        if (item.getUserID() == LoginManager.getInstance().getUserID()) {
            holder.getView(R.id.delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final NormalDialog delDialog = new NormalDialog(mContext);
                    delDialog.showConfirm("确定删除吗？", "取消", "确认", new DialogCallback<Boolean>() {
                        @Override
                        public void selectResult(Boolean aBoolean) {
                            if (aBoolean) {
                                delDialog.dismiss();
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(item, item.getID());
                                }
                            }
                        }
                    });
                }
            });
        } else {
            holder.getView(R.id.delete).setVisibility(View.GONE);
        }
    }

    /**
     * Records the drawable once (contains uses equals), then sets frame 0 and stops each recorded
     * animation.
     */
    private void resetAnim(AnimationDrawable animationDrawable) {
        if(!mAnimationDrawables.contains(animationDrawable)){
            mAnimationDrawables.add(animationDrawable);
        }
        for (AnimationDrawable ad:mAnimationDrawables) {
            ad.selectDrawable(0);
            ad.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_evaluate;
    }

    class ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_content)
        TextView content;
        @BindView(R.id.tv_username)
        TextView username;
        @BindView(R.id.tv_createTime)
        TextView createTime;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.play_sound_rl)
        RelativeLayout playSoundRl;
        @BindView(R.id.time_seconds_tv)
        TextView timeSecondsTv;
        @BindView(R.id.play_sound_anim_iv)
        ImageView playSoundAnimIv;
        private View rootView;
        private PopupWindow window;
        private PopupWindow editWindow;

        public ViewHolder(View convertView) {
            rootView = convertView;
            ButterKnife.bind(this, convertView);
        }

        @OnClick(R.id.delete)
        public void delete(View view) {
            // This delete path only dismisses the dialog on confirmation and does not call
            // onItemClickListener.
            final NormalDialog delDialog = new NormalDialog(mContext);
            delDialog.showConfirm("确定删除吗？", "取消", "确认", new DialogCallback<Boolean>() {
                @Override
                public void selectResult(Boolean aBoolean) {
                    if (aBoolean) {
                        delDialog.dismiss();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

    }

    /**
     * Replaces any earlier listener. Null is allowed, since bindData checks for it.
     */
    public void setOnItemClickListener(com.solsanix.hornbill.classroom.listener.OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }
}
