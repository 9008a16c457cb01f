/*
 * Shows one student's submitted homework to other viewers: the work's media (a video player or an
 * image carousel), its like, play and comment counts, and a paged comment list. Viewers can like,
 * share, and post text or voice comments. initWidget reads the workId, userId and classId extras,
 * blanks the counters and wires the comment list. startInvoke then sends the detail, first-page
 * comment and play-count requests, and stateLayout shows loading until the detail reply swaps in
 * the content or the empty view. After a comment is posted or deleted, refreshLayout.startRefresh
 * reloads the shared commentsList from page one, and a voice comment goes record, convert to MP3,
 * upload, then submit.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.pribevia.statelayout.StateLayout;
import com.flyco.systembar.SystemBarHelper;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.WorkDetailsVideoAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.Record;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkStudentDetail;
import com.solsanix.hornbill.classroom.entity.homework.StuWorkComments;
import com.solsanix.hornbill.classroom.glide.GlideImageLoader;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.net.oss.OSSManager;
import com.solsanix.hornbill.classroom.net.oss.OssRequestCallback;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.course.WeCourseComment;
import com.solsanix.hornbill.classroom.ui.usercenter.LoginActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.RefreshView;
import com.solsanix.hornbill.classroom.widget.audio.AudioRecordButton;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.solsanix.hornbill.classroom.widget.video.JCVideoPlayerCustom;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * The adapter item-click interface is implemented with an empty body; comment deletion goes
 * through delListener, which is handed to the adapter instead.
 */
public class WorkDetailsOtherActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {


    @BindView(R.id.work_banner)
    Banner workBanner;
    @BindView(R.id.we_video_player)
    JCVideoPlayerCustom weVideoPlayer;
    @BindView(R.id.we_favour_txt)
    TextView weFavourTxt;
    @BindView(R.id.we_play_txt)
    TextView wePlayTxt;
    @BindView(R.id.we_comments_count_txt)
    TextView weCommentsCountTxt;
    @BindView(R.id.we_comment_tv)
    TextView weCommentTv;
    @BindView(R.id.we_recycler_view)
    RecyclerView weRecyclerView;
    /**
     * The selected state of we_chat_type is the input-mode flag: selected means voice mode
     * (weChatSound shown), unselected means text mode (weChatMsg and weChatSend shown); the send
     * handler reads it.
     */
    @BindView(R.id.we_chat_type)
    ImageView weChatType;
    @BindView(R.id.we_chat_msg)
    EditText weChatMsg;
    @BindView(R.id.we_chat_sound)
    AudioRecordButton weChatSound;
    @BindView(R.id.we_chat_send)
    TextView weChatSend;
    @BindView(R.id.scrollview_we)
    RelativeLayout scrollviewWe;

    /**
     * This is the content view that stateLayout swaps in once a detail reply with data arrives.
     */
    @BindView(R.id.work_complete_details_rl)
    RelativeLayout workCompleteDetailsRl;
    @BindView(R.id.refresh_Layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.comment_rect_iv)
    ImageView commentRectIv;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private String TAG = "WorkDetailsOtherActivity";

    /**
     * Missing intent extras leave GAPP.NormalInt here, and that value is sent to the server as it
     * is.
     */
    private int workId = GAPP.NormalInt;
    private int userId = GAPP.NormalInt;
    private int classId;
    /**
     * pagerHelper holds the page index and size of the comment list and whether the current load
     * is a refresh or a load-more.
     */
    private PagerHelper pagerHelper;
    private WorkDetailsVideoAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so it is only ever changed in place (clear
     * or addAll, then notifyDataSetChanged); reassigning it would leave the adapter showing the
     * old list.
     */
    private List<StuWorkComments> commentsList;

    /**
     * Full carousel image URLs, built by showImagesUrl from the comma-separated keys.
     */
    private List<String> banner_images = new ArrayList<>();


    /**
     * These three are set only by playVideoUrl and read by share, so they hold real values only
     * after a video (type 2) detail has loaded.
     */
    private String playUrl;//视频地址
    private String imageUrl;//图片地址
    private String playName;//视频名字


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_details_video;
    }

    @Override
    protected void initWidget() {

        // The pager and the comment list must exist before initComment, which builds the adapter
        // on commentsList.
        pagerHelper = new PagerHelper(this);
        commentsList = new ArrayList<>();
        toolbarUtil.setTitle("作业详情");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tints the status bar a near-black color with no extra alpha.
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#131313"), 0);
        // All three extras fall back to GAPP.NormalInt when the launching intent did not set them.
        workId = getIntent().getIntExtra("workId", GAPP.NormalInt);
        userId = getIntent().getIntExtra("userId", GAPP.NormalInt);
        classId = getIntent().getIntExtra("classId", GAPP.NormalInt);
        // Blanks the three counters so that no layout text shows before the detail reply fills
        // them.
        clearText();

        initComment();
    }

    @Override
    protected void startInvoke() {
        // The loading view is shown first so that the detail callback can replace it with the
        // content or the empty view; the three requests each answer through their own callback.
        initLoadingTip();
        queryWorkDetails();
        queryComments();
        // Recording stays disabled until recordListener gets the permission result.
        weChatSound.setHasRecordPromission(false);
        handleAddPlayCount();
    }

    /**
     * Dec:失败的提示
     */
    private void initLoadingTip() {
        stateLayout.showLoadingView();
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // A retry runs every startup request again, including the play-count call. The
                // comments start again from page one, so none are shown twice.
                commentsList.clear();
                mAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                startInvoke();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    private void queryWorkDetails() {
        // The detail is looked up by work, student and class together.
        HomeWorkDao.getInstance().getStuWorkDetail(workId, userId, classId, new ResCallBack<BaseBean<HomeworkStudentDetail>>(this) {
            @Override
            public void onCall(BaseBean<HomeworkStudentDetail> detailBaseBean, Call call, Response response) throws JSONException {

                // A null reply or null data shows the empty view; any reply with data shows the
                // content view, even when the type is unknown.
                if (detailBaseBean != null && detailBaseBean.getData() != null) {
                    // 数据控件实例化
                    HomeworkStudentDetail details = detailBaseBean.getData();
                    if (details != null) {
                        // The counts arrive as strings and go through Integer.parseInt, so each
                        // must be a decimal integer or parseInt throws NumberFormatException
                        // inside this callback.
                        weFavourTxt.setText(String.format(getString(R.string.text_number), Integer.parseInt(details.getLikeCount())));
                        // The play count is also set by the handleAddPlayCount reply, so whichever
                        // of the two replies arrives last decides the text.
                        wePlayTxt.setText(String.format(getString(R.string.text_number), Integer.parseInt(details.getPlayCount())));//播放数
                        weCommentsCountTxt.setText(String.format(getString(R.string.text_record), Integer.parseInt(details.getCommentsCount())));
                        // Type 2 is a video and type 1 a set of images; any other value only shows
                        // a toast.
                        if (details.getTypeID() == 2) {//视频
                            // 播放
                            playVideoUrl(details.getDocName(), details.getVideoKeys(), details.getSoundImgKey());
                        } else if (details.getTypeID() == 1) {//图片
                            showImagesUrl(details.getCompleteFileKeys());
                        } else {
                            ToastUtils.showToast(WorkDetailsOtherActivity.this, "找不到作业类型.");
                        }
                    }
                    stateLayout.showCustomView(workCompleteDetailsRl);
                } else {
                    stateLayout.showEmptyView();
                }
            }
        });
    }

    /**
     * 轮播图
     */
    private void showImagesUrl(String imagesUrl) {
        // The banner is made visible before the keys are parsed, so it stays shown even if no
        // image is added.
        workBanner.setVisibility(View.VISIBLE);
        // The keys come as one comma-separated string; for example "a.jpg,,b.jpg" splits into
        // three parts, and the empty middle one is skipped below, leaving two URLs.
        String[] pathList = imagesUrl.split(",");
        if (pathList.length > 0) {
            for (int i = 0; i < pathList.length; i++) {
                if (!TextUtils.isEmpty(pathList[i])) {
                    // Each key is prefixed with the share CDN base to form a full URL.
                    banner_images.add("http://cdn-share.example/" + pathList[i]);
                }
            }
            // Images load through Glide, rotate on their own every 5000 ms, and the indicator sits
            // centred.
            workBanner.setImageLoader(new GlideImageLoader());
            workBanner.setImages(banner_images);
            workBanner.setBannerAnimation(Transformer.Default);
            workBanner.isAutoPlay(true);
            workBanner.setDelayTime(5000);
            workBanner.setIndicatorGravity(BannerConfig.CENTER);
            workBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            // start() comes after every setter so that the banner begins with the images and
            // options set above.
            workBanner.start();
        }
    }

    /**
     * GAPP.Empty is written to each counter; the real values arrive later from the server replies.
     */
    private void clearText() {
        weFavourTxt.setText(GAPP.Empty);
        wePlayTxt.setText(GAPP.Empty);
        weCommentsCountTxt.setText(GAPP.Empty);
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the back press itself, as in leaving
        // fullscreen, and then the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases any playing video whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }


    /**
     * 视频播放
     */
    private void playVideoUrl(String title, String url, String imagePath) {
        // The title and keys are kept in fields so that share can build its media from them later.
        playName = title;
        playUrl = url;
        imageUrl = imagePath;
        // This looks up the same view that weVideoPlayer is bound to.
        JCVideoPlayerCustom jzVideoPlayerStandard = findViewById(R.id.we_video_player);
        jzVideoPlayerStandard.setVisibility(View.VISIBLE);
        // The video key is appended to the audio CDN base and played in the normal, non-fullscreen
        // layout.
        jzVideoPlayerStandard.setUp("http://cdn-audios.example/" + url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title);
        // The player's own back and share buttons are routed to onVideoPlayClick.
        jzVideoPlayerStandard.setOnClickHandler(onVideoPlayClick);
        // The thumbnail comes from the share CDN, the same base used for the carousel images.
        GlideImgManager.glideLoader(this, "http://cdn-share.example/" + imagePath, jzVideoPlayerStandard.thumbImageView);
    }

    /**
     * Handles clicks coming from inside the video player, dispatched on the clicked view's id.
     */
    private View.OnClickListener onVideoPlayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    finish();
                    break;
                case R.id.share:
                    // The dialog is created once and reused; share() calls methods on it, so it
                    // must exist before that call.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(WorkDetailsOtherActivity.this);
                    }
                    share();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the page at pagerHelper's current index and appends it to commentsList; callers
     * clear the list first when starting a refresh.
     */
    private void queryComments() {

        HomeWorkDao.getInstance().getStuWorkComments(workId
                , pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<StuWorkComments>>>(this) {
                    @Override
                    public void onCall(BaseBean<List<StuWorkComments>> listBaseBean, Call call, Response response) throws JSONException {
                         // The page of comments for this work, used as mList below.
                         List<StuWorkComments> mList = listBaseBean.getData();
                        if (mList != null && mList.size() > 0) {
                            // A null or empty page adds nothing and does not redraw the list.
                            commentsList.addAll(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // loadFinish gets the number of items received (0 for a null page); a true
                        // result ends the header refresh indicator, a false one ends the footer
                        // load-more indicator.
                        if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                            refreshLayout.finishRefreshing();
                        } else
                            refreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base callback runs first, and then whichever indicator matches the
                        // current mode is closed so that the spinner does not keep turning after a
                        // failed request.
                        super.onError(call, response, e);
                         // 头部刷新
                        if (pagerHelper.isRefresh())
                            refreshLayout.finishRefreshing();
                        else refreshLayout.finishLoadmore();
                    }

                });
    }


    /**
     * Sets up the comment list and the pull-down and load-more handlers that drive queryComments.
     */
    private void initComment() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Nested scrolling is turned off so the list does not take scroll events away from the
        // refresh layout around it.
        weRecyclerView.setNestedScrollingEnabled(false);
        weRecyclerView.setHasFixedSize(true);
        weRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WorkDetailsVideoAdapter(this, commentsList);
        // Deleting a comment from a row goes to delListener.
        mAdapter.setItemClickListener(delListener);
        weRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //刷新
                commentsList.clear();
                // Pull-down clears the list, redraws it, resets paging to the first page and then
                // fetches again, in that order, so the new page does not land behind old rows.
                mAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载更多
                if (pagerHelper.loadMore())
                    queryComments();
                else
                    refreshLayout.finishLoadmore();
            }
        });


    }

    /**
     * The handler switches on the clicked view's id; any id without a case reaches default and
     * does nothing.
     */
    @OnClick({2131689672, 2131689673, 2131689675, 2131689678, 2131689677, 2131689669, 2131689670})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.we_favour_txt:
                handleFavorite();
                break;
            case R.id.we_comment_tv:
                WeCourseComment.goWeCourseComment(this, workId);
                break;
            case R.id.we_chat_type:
                // Tapping in voice mode switches back to text mode by showing the text box and
                // send button.
                if (weChatType.isSelected()) { // 按住说话
                    weChatType.setSelected(false);
                    weChatSound.setVisibility(View.GONE);
                    weChatSend.setVisibility(View.VISIBLE);
                    weChatMsg.setVisibility(View.VISIBLE);

                } else {
                    // 选中说话代表可以说话
                    weChatType.setSelected(true);
                    // Entering voice mode hides the text input and asks for the recording
                    // permission again each time.
                    weChatSound.setVisibility(View.VISIBLE);
                    weChatMsg.setVisibility(View.GONE);
                    weChatSend.setVisibility(View.GONE);
                    recordListener();
                }

                break;
            case R.id.we_chat_send://评论
                // Sending only acts in text mode; in voice mode a tap here does nothing.
                if (!weChatType.isSelected()) {
                    // A viewer who is not logged in is sent to the login screen; blank or
                    // whitespace-only text only shows a toast.
                    if (LoginManager.getInstance().isLogin())
                        if (TextUtils.isEmpty(weChatMsg.getText().toString().trim())) {
                            ToastUtils.showToast(this, "请评论内容!");
                        } else {
                            // A text comment is posted with type 0 and a duration of "0"; the text
                            // is sent as typed, without trimming.
                            HomeWorkDao.getInstance().addStuWorkComments(weChatMsg.getText().toString(), workId, 0, LoginManager.getInstance().getUserID(), String.valueOf(0), new ResCallBack<BaseBean>(this) {
                                @Override
                                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                                    if (baseBean != null && baseBean.isSuccess()) {
                                        ToastUtils.showToast(WorkDetailsOtherActivity.this, "评论成功");
                                        // On success the input is cleared and the keyboard hidden
                                        // before the list refresh, so the new comment shows at the
                                        // top of page one.
                                        weChatMsg.setText(GAPP.Empty);
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(weChatMsg.getWindowToken(), 0); //强制隐藏键盘

                                        refreshLayout.startRefresh();

                                    }
                                }
                            });

                        }
                    else {
                        LoginActivity.gotoLoginActivity(this);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 增加播放量
     */
    private void handleAddPlayCount() {
        // Records one play and shows the count the server returns; it runs on every startInvoke,
        // so each retry also records a play.
        HomeWorkDao.getInstance().stuWorkPlay(workId, new ResCallBack<BaseBean<String>>(this) {
            @Override
            public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                // A failed reply leaves the counter as it is, and a successful one needs a numeric
                // data string for parseInt.
                if (stringBaseBean.isSuccess()) {
                    wePlayTxt.setText(String.format(getString(R.string.text_number), Integer.parseInt(stringBaseBean.getData())));
                }
            }
        });
    }

    /**
     * 喜爱,修改喜爱数
     */
    private void handleFavorite() {
        // Sends a like and shows the new like count that the server returns.
        HomeWorkDao.getInstance().stuWorkLike(workId, new ResCallBack<BaseBean<String>>(this) {
            @Override
            public void onCall(BaseBean<String> baseBean, Call call, Response response) throws JSONException {
                if (baseBean.isSuccess()) {
                    weFavourTxt.setText(String.format(getString(R.string.text_number), Integer.parseInt(baseBean.getData())));
                }
            }
        });

    }

    /**
     * 录音权限
     */
    private void recordListener() {
        // Recording is blocked again before the check so that the button cannot record while the
        // permission request is pending.
        weChatSound.setHasRecordPromission(false);
        PermissionUtils.checkPermission(this, PermissionUtils.RECORD_PER, "请授予[录音]，[读写]权限，否则无法录音", new PermissionCallback() {
            @Override
            public void onRequestCallBack(boolean isSuccess) {
                if (isSuccess) {
                    weChatSound.setHasRecordPromission(true);
                    // A new finish listener replaces the old one on each grant, so only one upload
                    // pipeline runs per recording.
                    weChatSound.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                        @Override
                        public void onFinished(final float seconds, String filePath) {
                            // Runs after the recording has been converted to MP3.
                            final IConvertCallback callback = new IConvertCallback() {
                                @Override
                                public void onSuccess(File convertedFile) {
                                    String newMusicPath = convertedFile.getAbsolutePath();
                                    Record recordModel = new Record();
                                    // Seconds are cut to whole numbers with a floor of 1; 0.6
                                    // becomes 0 and then 1, and 3.9 becomes 3.
                                    int second = (int) seconds <= 0 ? 1 : (int) seconds;
                                    recordModel.setSecond(second);
                                    recordModel.setPath(newMusicPath);
                                    recordModel.setPlayed(false);
                                    // The raw float decides the upload: 0.6 seconds passes and
                                    // uploads as 1 second, while 0 seconds is skipped.
                                    if (!TextUtils.isEmpty(newMusicPath) && seconds > 0) {
                                        ossUploadSound(second > 0 ? second : 1, newMusicPath);
                                    }
                                }


                                @Override
                                public void onFailure(Exception error) {
                                    ToastUtils.showToast(WorkDetailsOtherActivity.this, "录制失败，请重新录制....");
                                }
                            };
                            // The button is allowed to record again as soon as the current
                            // recording has finished.
                            weChatSound.setCanRecord(true);
                            File amrFile = new File(filePath);
                            // Only a file that exists on disk is converted, to MP3, with the
                            // callback above receiving the result.
                            if (amrFile != null && amrFile.exists()) {
                                AndroidAudioConverter.with(WorkDetailsOtherActivity.this)
                                        .setFile(amrFile)
                                        .setFormat(AudioFormat.MP3)
                                        .setCallback(callback)
                                        .convert();
                            }
                        }
                    });
                } else {
                    weChatSound.setHasRecordPromission(false);
                }

                // Whatever the permission result, a viewer who is not logged in is sent to the
                // login screen.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.gotoLoginActivity(WorkDetailsOtherActivity.this);
                }
            }
        });


    }


    /**
     * 上传语音
     *
     * @param second
     * @param filePath
     */
    private void ossUploadSound(final int second, final String filePath) {
        // The storage key is a folder path plus a generated name plus the extension of the
        // converted file, such as ".mp3".
        final String newfileKey = "EduBox/StuWorkComments/" + Utils.generateName() + Utils.getExtensionName(filePath);
        OSSManager ossManager = new OSSManager(this);
        // The image upload method is used here to send the audio file to the audio bucket.
        ossManager.postAsyncImage("tudo-audios", newfileKey, filePath, new OssRequestCallback() {

            @Override
            public void upSuccess() {
                // The comment is submitted with the storage key first; the local files are deleted
                // only after that.
                submitSound(second, newfileKey);
                try {                                                           // 删除录音
                    File deleteFile = new File(filePath);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }

                    // The recorder's original file is found by changing ".mp3" to ".amr" in the
                    // path; errors while deleting are swallowed.
                    File deleteOldFile = new File(filePath.replace(".mp3", ".amr"));
                    if (deleteOldFile.exists()) {
                        deleteOldFile.delete();
                    }
                } catch (Exception ex) {
                }
            }
        });


    }


    /**
     * 提交语音
     *
     * @param second
     * @param newfileKey
     */
    private void submitSound(int second, String newfileKey) {

        // A voice comment is posted with type 1, the storage key as its content and the duration
        // as a string.
        HomeWorkDao.getInstance().addStuWorkComments(newfileKey, workId, 1
                , LoginManager.getInstance().getUserID(), String.valueOf(second), new ResCallBack<BaseBean>(this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showToast(WorkDetailsOtherActivity.this, "评论成功");
                            // A successful post reloads the comment list from page one.
                            refreshLayout.startRefresh();
                        }
                    }
                });
    }


    /**
     * Row clicks through this interface are not acted on.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {

    }

    /**
     * 删除评论
     */
    private OnItemClickListener delListener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object id, int position) {
            CourseHomeDao.getInstance().delCourseComments((Integer) id, LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean>(WorkDetailsOtherActivity.this) {
                @Override
                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                    if (baseBean != null && baseBean.isSuccess()) {
                        ToastUtils.showToast(mContext, "评论删除成功!");
                        // After a successful delete the list reloads from page one so the removed
                        // row disappears.
                        refreshLayout.startRefresh();
                    }

                }
            });

        }
    };

    @Override
    protected boolean showToolbar() {
        return true;
    }



    /**
     * Launches this screen; the extra keys must match the ones initWidget reads.
     */
    public static void goWorkDetailsOtherActivity(Context context, int workId, int userId, int classId) {
        Intent intent = new Intent(context, WorkDetailsOtherActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("userId", userId);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity after the base
        // onCreate.
        ButterKnife.bind(this);
    }

    //分享

    private ShareDialog shareDialog;

    /* 调用友盟分享 */
    private void share() {

        // The thumbnail and video URLs use the same CDN bases as playVideoUrl, built from the
        // fields it stored.
        UMImage umImage = new UMImage(this, "http://cdn-share.example/" + imageUrl);
        UMVideo umlink = new UMVideo("http://cdn-audios.example/" + playUrl);

        umlink.setThumb(umImage);
        umlink.setTitle(playName);
        umlink.setDescription("星禾教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与星禾智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
        ShareAction shareAction = new ShareAction(this).withMedia(umlink);
        // Share results are only logged under TAG; the screen itself does not change.
        shareDialog.share(shareAction, new ShareDialog.OnshareResultListener() {
            @Override
            public void onResult(int shareType) {
                LogUtil.d(TAG, "分享成功");
            }

            @Override
            public void onError(int shareType) {
                LogUtil.d(TAG, "分享失败");
            }

            @Override
            public void onCancle(int shareType) {
                LogUtil.d(TAG, "分享取消");
            }
        });
        // The dialog is shown only after its share action and result listener are set.
        shareDialog.show();
    }





}
