/*
 * Shows one course: its video, title, description and counts, plus a paged comment list where the
 * user can post text or voice comments and delete comments. The course id comes in through the
 * intent extra "id" and is used by every request. initWidget builds the pager, the comment list
 * and its adapter before startInvoke uses them. startInvoke then queries details and the first
 * comment page. A voice comment is recorded, converted to MP3, uploaded to OSS, and submitted as a
 * comment carrying the uploaded key and its length. Any posted or deleted comment calls
 * refreshLayout.startRefresh, which reloads the list from page one through onRefresh.
 */
package com.solsanix.hornbill.classroom.ui.course;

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
import com.solsanix.hornbill.classroom.adapter.CourseWeCommentAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseWeCommentsBean;
import com.solsanix.hornbill.classroom.entity.CourseWeDetailsBean;
import com.solsanix.hornbill.classroom.entity.Record;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.oss.OSSManager;
import com.solsanix.hornbill.classroom.net.oss.OssRequestCallback;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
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
import com.umeng.socialize.media.UMWeb;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class WeCourseDetails extends BaseActivity implements BaseRecycleAdapter.OnItemClickListener {
    private String TAG = "WeCourseDetails";
    /**
     * Created lazily by the share button in onVideoPlayClick and then reused, so share() must only
     * run after that null check.
     */
    private ShareDialog shareDialog;

    @BindView(R.id.we_video_player)
    JCVideoPlayerCustom weVideoPlayer;
    @BindView(R.id.we_chat_msg)
    EditText weChatMsg;
    @BindView(R.id.we_chat_type)
    ImageView weChatType;
    @BindView(R.id.we_chat_send)
    TextView weChatSend;
    @BindView(R.id.we_chat_sound)
    AudioRecordButton weChatSound;
    @BindView(R.id.we_comment_tv)
    TextView weCommentTv;
    @BindView(R.id.we_recycler_view)
    RecyclerView weRecyclerView;
    @BindView(R.id.refresh_Layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.we_title_txt)
    TextView weTitleTxt;
    @BindView(R.id.we_intro_txt)
    TextView weIntroTxt;
    @BindView(R.id.we_favour_txt)
    TextView weFavourTxt;
    @BindView(R.id.we_play_txt)
    TextView wePlayTxt;
    @BindView(R.id.we_comments_count_txt)
    TextView weCommentsCountTxt;

    /**
     * Holds a reference to commentsList rather than a copy, so every change to that list has to be
     * followed by notifyDataSetChanged to keep the rows in step.
     */
    private CourseWeCommentAdapter mAdapter;

    /**
     * Tracks the page index and size for queryComments. refreshPage resets it for a reload and
     * loadMore advances it for the next page.
     */
    private PagerHelper pagerHelper;
    /**
     * The same player view as weVideoPlayer, looked up again in initWidget. playVideoUrl and the
     * click handler use this reference.
     */
    private JCVideoPlayerCustom jzVideoPlayerStandard;
    private List<CourseWeCommentsBean> commentsList;
    /**
     * Course id taken from the intent, or GAPP.NormalInt when the extra is absent. It goes into
     * the detail, comment, add and delete requests and into the share URL.
     */
    private int id = GAPP.NormalInt;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_course_we_details;
    }

    /**
     * Puts the course id under the "id" key, which initWidget reads back with the same default.
     */
    public static void goWeCourseDetails(Context con, int id) {
        Intent intent = new Intent(con, WeCourseDetails.class);
        intent.putExtra("id", id);
        con.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires onViewClicked. Any method that touches
        // those views before this runs would see null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        pagerHelper = new PagerHelper(this);
        commentsList = new ArrayList<>();
        SystemBarHelper.tintStatusBar(this, Color.parseColor("#131313"),
                0);

        // Read before queries run, since queryWeDetails and queryComments both send this id.
        id = getIntent().getIntExtra("id", GAPP.NormalInt);
        // Blanks the detail fields so they stay empty until queryWeDetails succeeds. If the detail
        // request fails or returns no data, they remain blank.
        clearText();
        // Must run before startInvoke because the retry handler and queryComments call mAdapter,
        // which is created here.
        initComment();
        jzVideoPlayerStandard = findViewById(R.id.we_video_player);
        jzVideoPlayerStandard.setOnClickHandler(onVideoPlayClick);
    }

    @Override
    protected void startInvoke() {
        // The loading view covers the screen until the comment query answers. The details query
        // only fills text fields and never changes the state layout.
        initLoadingTip();

        queryWeDetails();
        queryComments();
        // Recording starts out disabled. Only recordListener turns it on, after the user switches
        // to voice mode and grants the permission.
        weChatSound.setHasRecordPromission(false);
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // A retry sends both the detail query and the comment query again. The comments
                // start again from page one, so none are shown twice.
                commentsList.clear();
                mAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                // Re-runs the whole startup: loading view, both queries, and the record-permission
                // reset, so voice mode must be re-entered to record again.
                startInvoke();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    private void queryWeDetails() {
        CourseHomeDao.getInstance().getCourseDetail(id, new ResCallBack<BaseBean<CourseWeDetailsBean>>(this) {
            @Override
            public void onCall(BaseBean<CourseWeDetailsBean> courseWeDetails, Call call, Response response) throws JSONException {
                // With a null body or null data nothing is shown and the player is never set up.
                if (courseWeDetails != null && courseWeDetails.getData() != null) {
                    CourseWeDetailsBean details = courseWeDetails.getData();
                    if (details != null) {
                        weTitleTxt.setText(details.getName());
                        weIntroTxt.setText(details.getDescription());
                        // The like count, and below it the play count, are formatted with
                        // text_number. The comment count uses text_record.
                        weFavourTxt.setText(String.format(getString(R.string.text_number),
                                details.getLikeCount()));
                        wePlayTxt.setText(String.format(getString(R.string.text_number),
                                details.getPlayCount()));
                        weCommentsCountTxt.setText(String.format(getString(R.string.text_record),
                                details.getCommentsCount()));

                        // The video key is handed to the player as its URL, while the image key is
                        // appended to a fixed host to load the thumbnail.
                        playVideoUrl(details.getName(), details.getVideoKey(), details.getImgKey());
                    }
                }
            }
        });
    }

    private void clearText() {
        weTitleTxt.setText(GAPP.Empty);
        weIntroTxt.setText(GAPP.Empty);
        weFavourTxt.setText(GAPP.Empty);
        wePlayTxt.setText(GAPP.Empty);
        weCommentsCountTxt.setText(GAPP.Empty);
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when the player handles the back press itself, for
        // example by leaving fullscreen; the activity then stays open.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        weChatSound.updateDialogView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground stops every player and cancels any recording in progress, so
        // nothing keeps playing or recording in the background.
        JCVideoPlayer.releaseAllVideos();
        weChatSound.cancel();
    }

    private void playVideoUrl(String title, String url, String imagePath) {
        // The player view is assigned in initWidget, so a details response arriving before that
        // would skip both setup and thumbnail.
        if (jzVideoPlayerStandard != null) {
            jzVideoPlayerStandard.setUp(url, 0, title);
            GlideImgManager.glideLoader(this,
                    "http://cdn.share.example/" + imagePath,
                    jzVideoPlayerStandard.thumbImageView);
        }
    }

    private void queryComments() {
        // Requests only the page pagerHelper currently points at. Callers reset or advance it
        // first.
        CourseHomeDao.getInstance().getCourseComments(id, pagerHelper.getPageIndex(), pagerHelper
                .getPageSize(), new ResCallBack<BaseBean<List<CourseWeCommentsBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseWeCommentsBean>> listBaseBean, Call call, Response response) throws JSONException {
                List<CourseWeCommentsBean> mList = listBaseBean.getData();
                if (mList != null && mList.size() > 0) {
                    // Pages are appended here. onRefresh and the retry clear the list, so a reload
                    // starts from an empty list.
                    commentsList.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                }
                // The empty view appears only when the whole accumulated list is empty. An empty
                // later page leaves the earlier rows showing.
                if (commentsList != null && commentsList.size() > 0) {
                    stateLayout.showCustomView(weRecyclerView);
                } else {
                    stateLayout.showEmptyView();
                }

                // The number of rows received, with 0 for a null page, goes to
                // pagerHelper.loadFinish. Its answer decides whether the refresh or the load-more
                // animation is stopped, so the spinner does not stay up after a response.
                if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the indicator to stop is picked by isRefresh, and the error view then
                // replaces the list, even if earlier pages had loaded.
                if (pagerHelper.isRefresh()) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
                stateLayout.showErrorView();
            }
        });
    }

    private void initComment() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Nested scrolling is off so the list scrolls with the refresh layout rather than on its
        // own.
        weRecyclerView.setNestedScrollingEnabled(false);
        weRecyclerView.setHasFixedSize(true);
        weRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        mAdapter = new CourseWeCommentAdapter(this, commentsList);
        weRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(deleteListener);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh, and every startRefresh call after adding or deleting a comment,
                // arrive here. The list is emptied and paging reset before page one is fetched, so
                // no row appears twice.
                commentsList.clear();
                mAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When loadMore reports no further page, the load-more indicator is stopped at
                // once, because no request will come back to stop it.
                if (pagerHelper.loadMore()) {
                    queryComments();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item, int position) {

    }

    private OnItemClickListener deleteListener = new OnItemClickListener<CourseWeCommentsBean>() {
        @Override
        public void onItemClick(CourseWeCommentsBean o, int position) {
            if (o != null) {
                // Sends the comment's ID with the current user's ID. On success, startRefresh
                // reloads from page one so the deleted row disappears. Otherwise only
                // ResCallBack's own handling runs.
                CourseHomeDao.getInstance().delCourseComments(o.getID(), LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean>
                        (WeCourseDetails.this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showToast(mContext, "评论删除成功!");
                            refreshLayout.startRefresh();
                        }
                    }
                });
            }
        }
    };

    @OnClick({2131689672, 2131689673, 2131689675, 2131689678, 2131689677})
    public void onViewClicked(View view) {
        // Only three view ids have a case here; any other bound view is ignored.
        switch (view.getId()) {
            case R.id.we_comment_tv:
                // Commenting through this view happens on a separate screen that receives the same
                // course id.
                WeCourseComment.goWeCourseComment(this, id);
                break;
            case R.id.we_chat_type:
                // The selected state of weChatType is the mode flag: unselected means text input
                // and send are visible, selected means the record button is visible instead.
                if (weChatType.isSelected()) {
                    weChatType.setSelected(false);
                    weChatSound.setVisibility(View.GONE);
                    weChatSend.setVisibility(View.VISIBLE);
                    weChatMsg.setVisibility(View.VISIBLE);
                } else {
                    weChatType.setSelected(true);
                    weChatSound.setVisibility(View.VISIBLE);
                    weChatMsg.setVisibility(View.GONE);
                    weChatSend.setVisibility(View.GONE);

                    // Every switch into voice mode resets the permission flag and asks for
                    // permission again.
                    recordListener();
                }
                break;
            case R.id.we_chat_send:
                // Send does nothing in voice mode, since the text field is hidden then.
                if (!weChatType.isSelected()) {
                    if (LoginManager.getInstance().isLogin()) {
                        // The blank check uses trimmed text, but the untrimmed text is what gets
                        // sent.
                        if (TextUtils.isEmpty(weChatMsg.getText().toString().trim())) {
                            ToastUtils.showToast(this, "请评论内容!");
                            return;
                        }
                        // Type 0 marks a text comment, with "0" as its length. Voice comments in
                        // submitSound use type 1.
                        CourseHomeDao.getInstance().addCourseComments(weChatMsg.getText().toString(), id, 0,
                                LoginManager.getInstance().getUserID(), String.valueOf(0), new ResCallBack<BaseBean>(this) {
                                    @Override
                                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                                        if (baseBean != null && baseBean.isSuccess()) {
                                            ToastUtils.showToast(WeCourseDetails.this, "评论成功");
                                            weChatMsg.setText(GAPP.Empty);
                                            // After a successful post the field is cleared and the
                                            // keyboard hidden before the list reloads.
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(weChatMsg.getWindowToken(), 0);
                                            refreshLayout.startRefresh();
                                        }
                                    }
                                });
                    } else {
                        LoginActivity.gotoLoginActivity(this);
                    }
                }
                break;
        }
    }

    /**
     * 初始化录音控件
     */
    private void recordListener() {
        weChatSound.setHasRecordPromission(false);//初始化录音权限
        // The callback result sets whether the record button may record. A finish listener is
        // attached only when permission is granted.
        PermissionUtils.checkPermission(this, PermissionUtils.RECORD_PER, "请授予[录音]，[读写]权限，否则无法录音", new PermissionCallback() {
            @Override
            public void onRequestCallBack(boolean isSuccess) {
                if (isSuccess) {
                    weChatSound.setHasRecordPromission(true);
                    weChatSound.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                        @Override
                        public void onFinished(final float seconds, final String filePath) {
                            IConvertCallback callback = new IConvertCallback() {
                                @Override
                                public void onSuccess(File convertedFile) {
                                    String newMusicPath = convertedFile.getAbsolutePath();
                                    Record recordModel = new Record();
                                    // The length is cut to whole seconds with a minimum of 1. For
                                    // example, 0.6 seconds casts to 0 and is stored as 1.
                                    recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                                    recordModel.setPath(newMusicPath);
                                    recordModel.setPlayed(false);//标记此录音未被播放过;

                                    if (!TextUtils.isEmpty(newMusicPath)) {
                                        // The float length is tested before casting, so 0.4
                                        // seconds passes this check. It casts to 0 and is sent as
                                        // 1, while a length of 0 or less is never uploaded.
                                        if (seconds > 0) {
                                            ossUploadSound((int) seconds > 0 ? (int) seconds : 1, newMusicPath);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Exception error) {
                                    ToastUtils.showToast(WeCourseDetails.this, "录制失败，请重新录制....");
                                }
                            };

                            // Recording is re-enabled as soon as one finishes, before conversion
                            // completes.
                            weChatSound.setCanRecord(true);
                            if (!TextUtils.isEmpty(filePath)) {
                                File amrFile = new File(filePath);
                                // Conversion runs only when the recorded file exists. Otherwise no
                                // callback fires and nothing is uploaded or shown.
                                if (amrFile != null && amrFile.exists()) {
                                    AndroidAudioConverter.with(WeCourseDetails.this)
                                            // Your current audio file
                                            .setFile(amrFile)
                                            // Your desired audio format
                                            .setFormat(AudioFormat.MP3)
                                            // An callback to know when conversion is finished
                                            .setCallback(callback)
                                            // Start conversion
                                            .convert();
                                }
                            }
                        }
                    });
                } else {
                    weChatSound.setHasRecordPromission(false);
                }

                // The login screen opens whatever the permission result, because an upload would
                // submit the current user's ID.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.gotoLoginActivity(WeCourseDetails.this);
                }
            }
        });
    }

    private void ossUploadSound(final int seconds, final String filePath) {
        // The object key joins a fixed prefix, a generated name and the extension taken from the
        // converted file's path.
        final String newFileKey = "EduBox/CourseComments/" + Utils.generateName() + Utils.getExtensionName(filePath);
        OSSManager ossManager = new OSSManager(this);
        // Only success is handled here. On a failed upload no comment is submitted and the local
        // files stay.
        ossManager.postAsyncImage("tudo-audios", newFileKey, filePath, new OssRequestCallback() {
            @Override
            public void upSuccess() {
                // The comment is submitted before the local files are removed. It refers only to
                // the uploaded key, not to the local path.
                submitSound(seconds, newFileKey);

                try {
                    File deleteFile = new File(filePath);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }

                    // The recording is located by replacing ".mp3" with ".amr" in the converted
                    // path. It is found only if it shares the converted file's directory and base
                    // name.
                    File deleteOldFile = new File(filePath.replace(".mp3", ".amr"));
                    if (deleteOldFile.exists()) {
                        deleteOldFile.delete();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 提交语音评论
     */
    private void submitSound(int seconds, String newFileKey) {
        // Type 1 marks a voice comment. The content is the uploaded key, and the length is sent as
        // a string of whole seconds.
        CourseHomeDao.getInstance().addCourseComments(newFileKey, id, 1,
                LoginManager.getInstance().getUserID(), String.valueOf(seconds),
                new ResCallBack<BaseBean>(this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showToast(WeCourseDetails.this, "评论成功");
                            refreshLayout.startRefresh();
                        }
                    }
                });
    }

    private void share() {
        // The share link is built from the course id. The title is read from the title view, so it
        // is empty if the details have not loaded yet.
        UMWeb web = new UMWeb(String.format("http://admin.example/html/Course/%1$d.html", id));
        web.setThumb(new UMImage(this, "http://api.example/Resource/logo.png"));
        web.setTitle(weTitleTxt.getText().toString());
        web.setDescription("星河教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与星河智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");

        // Each share outcome is only logged; nothing on screen changes.
        shareDialog.share(new ShareAction(this).withMedia(web), new ShareDialog
                .OnshareResultListener() {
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
        shareDialog.show();
    }

    private View.OnClickListener onVideoPlayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // onBackPressed may only let the player handle the press, for example leaving
                // fullscreen. finish then closes the screen anyway.
                case R.id.back:
                    onBackPressed();
                    finish();
                    break;
                case R.id.share:
                    // The dialog is created on the first share tap and reused after that, which is
                    // what share() relies on.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(WeCourseDetails.this);
                    }
                    share();
                    break;
            }
        }
    };
}
