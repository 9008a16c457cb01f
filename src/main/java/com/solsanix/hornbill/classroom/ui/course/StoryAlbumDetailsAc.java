/*
 * Shows one album in two steps. First, initWidget reads the album id from the launching intent and
 * sets up the toolbar actions. Then startInvoke shows the loading state and requests the album
 * through CourseHomeDao.getAlbumDetail. The callback either shows the empty view, or fills the
 * header, hands the same bean to both child fragments and reveals contentLl. The refresh listener
 * calls startInvoke again, so a retry repeats the whole request and redraw.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.CourseStoryIntro;
import com.solsanix.hornbill.classroom.ui.fragment.CourseStorySort;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 专辑详情页: an album's cover, name and author, its intro (CourseStoryIntro) and its track list
 * (CourseStorySort), from GetAlbumDetail.
 */
public class StoryAlbumDetailsAc extends BaseActivity {

    @BindView(R.id.album_cover_iv)
    ImageView albumCoverIv;
    @BindView(R.id.album_name_tv)
    TextView albumNameTv;
    @BindView(R.id.album_author_tv)
    TextView albumAuthorTv;
    @BindView(R.id.album_count_tv)
    TextView albumCountTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Stays GAPP.NormalInt when the intent has no "albumId" extra, and that value is then sent as
     * the id.
     */
    private int albumId = GAPP.NormalInt;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_story_album_details;
    }

    @Override
    protected void initWidget() {
        // The key must match the one goStoryAlbumDetailsAc writes.
        albumId = getIntent().getIntExtra("albumId", GAPP.NormalInt);
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarUtil.setRightImage(R.mipmap.icon_music_color).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryPlayingAc.goToStoryPlayingAc(StoryAlbumDetailsAc.this);
            }
        });
    }

    @Override
    protected void startInvoke() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // Set again on every startInvoke call. refreshClick reruns the same request with the
        // stored albumId.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
        CourseHomeDao.getInstance().getAlbumDetail(albumId, new ResCallBack<BaseBean<CourseStoryAlbumDetailsBean>>(this) {
            @Override
            public void onCall(BaseBean<CourseStoryAlbumDetailsBean> baseBean, Call call, Response response) throws JSONException {
                // A missing wrapper, missing data or missing sound list all count as empty. An
                // empty but non-null list still shows the content, with a count of 0.
                CourseStoryAlbumDetailsBean bean = baseBean == null ? null : baseBean.getData();
                if (bean == null || bean.getSoundList() == null) {
                    stateLayout.showEmptyView();
                    return;
                }
                toolbarUtil.setTitle(bean.getName());
                albumNameTv.setText(bean.getName());
                albumAuthorTv.setText(bean.getAuthor());
                // story_count is a format string that gets the track total; for example, a list of
                // 12 sounds passes 12.
                albumCountTv.setText(String.format(getString(R.string.story_count), bean.getSoundList().size()));
                // With no image key the cover view keeps whatever it already shows.
                if (!TextUtils.isEmpty(bean.getImgKey())) {
                    GlideImgManager.glideLoaderRounded(StoryAlbumDetailsAc.this, "http://cdn-share.example/" + bean.getImgKey(), albumCoverIv);
                }
                // replace, not add, so a retry swaps in fresh fragments instead of stacking them.
                // commitAllowingStateLoss lets the commit go through even if the response arrives
                // after the activity has saved its state.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.album_intro_fl, CourseStoryIntro.getInstance(bean))
                        .replace(R.id.album_sort_fl, CourseStorySort.getInstance(bean))
                        .commitAllowingStateLoss();
                stateLayout.showCustomView(contentLl);
            }
        });
    }

    /**
     * Launches this screen for the given album; initWidget reads albumId back from the intent.
     */
    public static void goStoryAlbumDetailsAc(Context context, int albumId) {
        Intent intent = new Intent(context, StoryAlbumDetailsAc.class);
        intent.putExtra("albumId", albumId);
        context.startActivity(intent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean isPlayMusic() {
        return true;
    }
}
