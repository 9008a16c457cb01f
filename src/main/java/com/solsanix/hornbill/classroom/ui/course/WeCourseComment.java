/*
 * Shows the paged comments of one course, whose id comes from the "id" intent extra, and lets the
 * user post a text comment or a recorded voice comment. A voice clip goes from the record button,
 * through MP3 conversion and an OSS upload, to a comment request that carries the upload key
 * instead of text. The adapter shares commentsList with this activity, so every clear or addAll
 * must be followed by a notify. initWidget has to create pagerHelper and commentsList before
 * startInvoke builds the adapter and sends the first query. Each successful post or delete calls
 * startRefresh, which reloads the list.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseWeCommentAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseWeCommentsBean;
import com.solsanix.hornbill.classroom.entity.Record;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class WeCourseComment extends BaseActivity {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.we_recycler_view)
    RecyclerView weRecyclerView;
    @BindView(R.id.we_chat_type)
    ImageView weChatType;
    @BindView(R.id.we_chat_msg)
    EditText weChatMsg;
    @BindView(R.id.we_chat_sound)
    AudioRecordButton weChatSound;
    @BindView(R.id.we_chat_send)
    TextView weChatSend;
    /**
     * Course id sent with every list query and every new comment; it stays at GAPP.NormalInt when
     * the launching intent has no "id" extra.
     */
    private int id = GAPP.NormalInt;
    private PagerHelper pagerHelper;
    /**
     * Backing list owned by this activity and handed to the adapter by reference, so changes here
     * show up in the adapter after notifyDataSetChanged.
     */
    private List<CourseWeCommentsBean> commentsList;
    private CourseWeCommentAdapter mAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_we_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setTitle("全部留言");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        // Reads back the extra written by goWeCourseComment, so both sides must use the same "id"
        // key.
        id = getIntent().getIntExtra("id", GAPP.NormalInt);
        pagerHelper = new PagerHelper(this);
        commentsList = new ArrayList<>();
    }

    @Override
    protected void startInvoke() {
        // The loading view and its retry handler are set up before the request starts, so an early
        // error already has a retry target.
        initLoadingTip();
        initComment();
        queryComments();
        // Recording stays disabled until recordListener gets a positive permission result.
        weChatSound.setHasRecordPromission(false);
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retry reruns the whole start sequence, which also rebuilds the header and
                // adapter and turns off recording permission again. The comments start again from
                // page one, so none are shown twice.
                commentsList.clear();
                pagerHelper.refreshPage();
                startInvoke();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any recording still in progress when the screen loses focus, so the button does
        // not keep recording in the background.
        weChatSound.cancel();
    }

    private void initComment() {
        RefreshView headerView = new RefreshView(this);
        refreshLayout.setHeaderView(headerView);
        weRecyclerView.setNestedScrollingEnabled(false);
        weRecyclerView.setHasFixedSize(true);
        weRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the same commentsList instance, which the refresh and query
        // callbacks later change in place.
        mAdapter = new CourseWeCommentAdapter(this, commentsList);
        // deleteListener is a field initialiser, so it already exists when the adapter is built
        // here.
        mAdapter.setOnItemClickListener(deleteListener);
        weRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Stale rows are cleared and the adapter is notified before the new request, so
                // the old first page is not shown again beside the reloaded one.
                commentsList.clear();
                mAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryComments();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // When pagerHelper reports no further page, no request is sent, but the load-more
                // spinner still has to be stopped here.
                if (pagerHelper.loadMore()) {
                    queryComments();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    private void queryComments() {
        // Page index and size come from pagerHelper at call time, so refreshPage or loadMore must
        // already have moved the page before this is called.
        CourseHomeDao.getInstance().getCourseComments(id, pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<CourseWeCommentsBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseWeCommentsBean>> listBaseBean, Call call, Response response) throws JSONException {
                List<CourseWeCommentsBean> mList = listBaseBean.getData();
                // A null or empty page shows the empty view when no comments are held.
                if (mList != null && mList.size() > 0) {
                    // Each page is appended, so with a page size of 10 a second successful page
                    // leaves 20 rows.
                    commentsList.addAll(mList);
                    mAdapter.notifyDataSetChanged();
                    stateLayout.showCustomView(weRecyclerView);
                } else if (commentsList.isEmpty()) {
                    stateLayout.showEmptyView();
                }
                // A null page is counted as 0 items. The result decides whether the
                // pull-to-refresh or the load-more indicator is closed.
                if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Whichever gesture started the request has its indicator closed. Otherwise the
                // spinner would stay on screen after a failure.
                if (pagerHelper.isRefresh()) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
                // The error view replaces the list even when rows are already held. Its retry
                // button runs refreshClick, set up in initLoadingTip.
                stateLayout.showErrorView();
            }
        });
    }

    /**
     * Static launcher that puts the course id under the "id" key read in initWidget.
     */
    public static void goWeCourseComment(Context context, int cId) {
        Intent mIntent = new Intent(context, WeCourseComment.class);
        mIntent.putExtra("id", cId);
        context.startActivity(mIntent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    /**
     * Adapter item callback: a non-null comment is deleted by its ID together with the current
     * user ID, without confirmation, and the list reloads on success.
     */
    private OnItemClickListener deleteListener = new OnItemClickListener<CourseWeCommentsBean>() {
        @Override
        public void onItemClick(CourseWeCommentsBean o, int position) {
            if (o != null) {
                CourseHomeDao.getInstance().delCourseComments(o.getID(), LoginManager.getInstance().getUserID(), new ResCallBack<com.solsanix.hornbill.classroom.entity.BaseBean>(WeCourseComment.this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showToast(mContext, "评论删除成功!");
                            // startRefresh fires the onRefresh listener above, which clears the
                            // list and queries again from the first page, so the deleted row
                            // disappears.
                            refreshLayout.startRefresh();
                        }
                    }
                });
            }
        }
    };


    @OnClick({2131689675, 2131689677, 2131689678})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.we_chat_type:
                // Toggles between text input and voice input. The selected state of weChatType
                // marks voice mode and is also checked by the send branch.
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
                    // Permission is checked again every time voice mode is entered, and the finish
                    // listener is reinstalled after each grant.
                    recordListener();
                }
                break;
            case R.id.we_chat_send:
                // Send only works in text mode. The button is hidden in voice mode, and this check
                // blocks a click that arrives anyway.
                if (!weChatType.isSelected()) {
                    if (LoginManager.getInstance().isLogin()) {
                        // The emptiness check trims the text, but the request sends it untrimmed.
                        // Whitespace-only input is rejected, while padded text is posted as typed.
                        if (TextUtils.isEmpty(weChatMsg.getText().toString().trim())) {
                            ToastUtils.showToast(this, "请评论内容!");
                            break;
                        }
                        // Type 0 with a duration of "0" marks a text comment. submitSound uses
                        // type 1 and the real duration for voice comments.
                        CourseHomeDao.getInstance().addCourseComments(weChatMsg.getText().toString(),
                                id,
                                0,
                                LoginManager.getInstance().getUserID(),
                                String.valueOf(0), new ResCallBack<com.solsanix.hornbill.classroom.entity.BaseBean>(this) {
                                    @Override
                                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                                        if (baseBean != null && baseBean.isSuccess()) {
                                            ToastUtils.showToast(WeCourseComment.this, "评论成功");
                                            weChatMsg.setText(GAPP.Empty);
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the keyboard after a successful post, then
                                            // startRefresh reloads the list so the new comment
                                            // appears.
                                            imm.hideSoftInputFromWindow(weChatMsg.getWindowToken(), 0);
                                            refreshLayout.startRefresh();
                                        }
                                    }
                                });
                    } else {
                        LoginActivity.gotoLoginActivity(WeCourseComment.this);
                    }
                }
                break;
        }
    }


    private void recordListener() {
        // Recording is turned off first, so it stays off whenever the permission request is denied
        // or not yet answered.
        weChatSound.setHasRecordPromission(false);
        PermissionUtils.checkPermission(WeCourseComment.this, PermissionUtils.RECORD_PER, "请授予[录音]，[读写]权限，否则无法录音", new PermissionCallback() {
            @Override
            public void onRequestCallBack(boolean isSuccess) {
                if (isSuccess) {
                    weChatSound.setHasRecordPromission(true);
                    weChatSound.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                        @Override
                        public void onFinished(float seconds, String filePath) {
                            IConvertCallback callback = new IConvertCallback() {
                                @Override
                                public void onSuccess(File convertedFile) {
                                    String newMusicPath = convertedFile.getAbsolutePath();
                                    Record recordModel = new Record();
                                    // The cast truncates, so a 0.6 second clip becomes 0 and is
                                    // raised to 1. A 3.9 second clip is stored as 3.
                                    recordModel.setSecond((int) seconds <= 0 ? 1 : (int) seconds);
                                    recordModel.setPath(newMusicPath);
                                    recordModel.setPlayed(false);
                                    // The upload needs a non-empty path and a float duration above
                                    // zero. A 0.6 second clip passes this check and is uploaded
                                    // with a duration of 1.
                                    if (!TextUtils.isEmpty(newMusicPath) && seconds > 0) {
                                        ossUploadSound((int) seconds > 0 ? (int) seconds : 1, newMusicPath);
                                    }
                                }

                                @Override
                                public void onFailure(Exception error) {
                                    ToastUtils.showToast(WeCourseComment.this, "录制失败，请重新录制....");
                                }
                            };
                            // Re-enables the button for the next recording before the asynchronous
                            // conversion runs.
                            weChatSound.setCanRecord(true);
                            File amrFile = new File(filePath);
                            // Conversion to MP3 runs only when the recorded file exists. If it is
                            // missing, nothing happens and no message is shown.
                            if (amrFile != null && amrFile.exists()) {
                                AndroidAudioConverter.with(WeCourseComment.this)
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
                // The login check runs after the permission result whether or not permission was
                // granted, so a user who is not logged in is sent to the login screen on entering
                // voice mode.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginActivity.gotoLoginActivity(WeCourseComment.this);
                }
            }
        });
    }

    private void ossUploadSound(int seconds, String filePath) {
        // The object key joins a fixed folder, a generated name and the extension taken from the
        // local path. The same key is sent as the comment content in submitSound.
        String newFileKey = "EduBox/CourseComments/" + Utils.generateName() + Utils.getExtensionName(filePath);
        OSSManager ossManager = new OSSManager(this);
        ossManager.postAsyncImage("tudo-audios", newFileKey, filePath, new OssRequestCallback() {
            @Override
            public void upSuccess() {
                // The comment is submitted only after the upload succeeds, so the stored key
                // always points to an uploaded object.
                submitSound(seconds, newFileKey);
                // remove the local mp3 and the original amr recording once uploaded
                try {
                    File deleteFile = new File(filePath);
                    if (deleteFile.exists()) {
                        deleteFile.delete();
                    }
                    // The original recording is found by swapping the extension, which works only
                    // if the converted file shares its base name and folder with the recording.
                    File deleteOldFile = new File(filePath.replace(".mp3", ".amr"));
                    if (deleteOldFile.exists()) {
                        deleteOldFile.delete();
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    private void submitSound(int seconds, String newFileKey) {
        // Posts a voice comment: the OSS key takes the place of text, type 1 marks audio, and the
        // duration is sent as a string.
        CourseHomeDao.getInstance().addCourseComments(newFileKey,
                id,
                1,
                LoginManager.getInstance().getUserID(),
                String.valueOf(seconds),
                new ResCallBack<com.solsanix.hornbill.classroom.entity.BaseBean>(this) {
                    @Override
                    public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showToast(WeCourseComment.this, "评论成功");
                            // On success the list reloads through startRefresh, as it does after a
                            // text post.
                            refreshLayout.startRefresh();
                        }
                    }
                });

    }
}
