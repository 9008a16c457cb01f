/*
 * Shows one homework assignment to a student and lets them finish its three parts: reading a
 * document, listening to an after-class story, and submitting practice images. Each onResume
 * reloads the assignment from the server, and setDetailData fills the views and the lists that the
 * three adapters share. Images come from the TakePhotoActivity gallery-with-crop flow and arrive
 * in takeSuccess. Submitting uploads the shown images one after another, then sends their joined
 * keys. The homework and class ids come from intent extras, read in onCreate or onNewIntent before
 * onResume starts the request.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.AfterCourseStoryAdaper;
import com.solsanix.hornbill.classroom.adapter.homework.StudentHomeworkDocumentAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.TrainingHomeworkAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkStudentDetail;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.net.oss.OSSManager;
import com.solsanix.hornbill.classroom.net.oss.OssRequestCallback;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.ui.course.WorkDocInfoDetails;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeworkCompleteInfoActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class StudentHomeworkDetailActivity extends TakePhotoActivity {

    @BindView(R.id.homework_student_back_iv)
    ImageView homeworkStudentBackIv;

    @BindView(R.id.stu_details_ll)
    LinearLayout stuDetailsLl;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.homework_detail)
    RelativeLayout homeworkDetail;

    @BindView(R.id.homework_time_tv)
    TextView mHomeworkTimeTv;

    @BindView(R.id.homework_description_tv)
    TextView mHomeworkDescriptionTv;

    @BindView(R.id.homework_document_rv)
    RecyclerView mHomeworkDocumentRv;

    @BindView(R.id.after_course_story_rv)
    RecyclerView mAfterCourseStoryRv;

    @BindView(R.id.training_homework_rv)
    RecyclerView mTrainingHomeworkRv;

    @BindView(R.id.submit_homework_tv)
    TextView mSubmitHomeworkTv;

    @BindView(R.id.look_other_student_rl)
    RelativeLayout mLookOtherStudentRl;

    @BindView(R.id.story_comlete_status_tv)
    TextView storyComleteStatusTv;

    @BindView(R.id.student_training_title_tv)
    TextView studentTrainingTitleTv;

    @BindView(R.id.teacher_training_title_tv)
    TextView teacherTrainingTitleTv;

    @BindView(R.id.student_training_status_tv)
    TextView studentTrainingStatusTv;

    @BindView(R.id.teacher_training_iv)
    ImageView teacherTrainingIv;

    @BindView(R.id.submit_homework_ll)
    LinearLayout submitHomeworkLl;

    /**
     * Three adapters, one per section. The document and story adapters share mDocumentList, and
     * the training adapter is backed by mSelectImageList.
     */
    private StudentHomeworkDocumentAdapter mDocumentAdapter;
    private AfterCourseStoryAdaper mStoryAdapter;
    private TrainingHomeworkAdapter mTrainingAdapter;

    /**
     * Shared by both the document and the story adapter. After setDetailData it holds exactly one
     * entry, so a change here refreshes both sections.
     */
    private List<CourseDocumentInfo> mDocumentList = new ArrayList<>();

    /**
     * Kept as a string because most requests send it that way; only the detail request parses it
     * to an int.
     */
    private String mHomeworkId;
    /**
     * Filled from the comma-separated teacher image keys. This screen shows only the first key and
     * the count.
     */
    private List<String> mTeacherTrainingList = new ArrayList<>();
    /**
     * Backs the training adapter. It holds either the completed file keys from the server when the
     * homework is done, or the local compressed paths added by takeSuccess.
     */
    private List<String> mSelectImageList = new ArrayList<>();
    /**
     * Storage keys gathered during the current upload chain, in upload order. The chain clears it
     * at its start.
     */
    private List<String> mUpImageResult = new ArrayList<>();
    /**
     * This queue holds files picked on this screen and waiting for upload. Each submission refills
     * it from the shown list and drains it with poll.
     */
    private Queue<String> mUpImageList = new LinkedList<>();
    private int mClassId;// 班级id

    /**
     * Null until the first successful detail response. Both item click handlers check it and do
     * nothing while it is null.
     */
    private HomeworkStudentDetail mHomeworkDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_homework_detail);
        // Views must be bound before initView configures the RecyclerViews.
        ButterKnife.bind(this);
        initView();
        // Extras are read after initView, but before onResume, which is the first place they are
        // used.
        mHomeworkId = getIntent().getStringExtra("homeworkId");
        // Falls back to GAPP.NormalInt when the intent carries no class id.
        mClassId = getIntent().getIntExtra("classId", GAPP.NormalInt);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the two fields are updated, not the activity's intent. The onResume that follows
        // reloads with the new id.
        mHomeworkId = intent.getStringExtra("homeworkId");
        mClassId = intent.getIntExtra("classId", GAPP.NormalInt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the completion states after the student returns from
        // the document or story screens.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initData() {
        // With an empty id no request is made, and the detail section is shown with whatever its
        // views already contain.
        if (!TextUtils.isEmpty(mHomeworkId)) {
            // The detail stays hidden while stateLayout shows its loading view. The response
            // callback swaps in the detail or the empty view.
            homeworkDetail.setVisibility(View.GONE);
            initLoadingTip();
            requestStudentHomeworkDetail();
        } else {
            homeworkDetail.setVisibility(View.VISIBLE);
        }
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        // Tapping refresh reruns initData, which shows loading again and repeats the request.
        // loginClick is left empty.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                initData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private void initView() {
        /**
         * 练习文档列表
         */
        LinearLayoutManager documentLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeworkDocumentRv.setLayoutManager(documentLayoutManger);
        mDocumentAdapter = new StudentHomeworkDocumentAdapter(this, mDocumentList);
        mHomeworkDocumentRv.setAdapter(mDocumentAdapter);
        mDocumentAdapter.setItemClickListener(new OnItemClickListener<CourseDocumentInfo>() {
            @Override
            public void onItemClick(CourseDocumentInfo courseDocumentInfo, int position) {
                // 跳转到文档详情页面并请求接口
                if(mHomeworkDetail != null) {
                    // Completion is reported only while the document is unread. The document opens
                    // either way, so a repeat tap still opens it. The local flag is not changed
                    // here, so the next resume reload is what updates it.
                    if(mHomeworkDetail.getIsRead() != 1) {
                        requestDocumentRead();
                    }
                    WorkDocInfoDetails.goToWorkDocInfoDetails(StudentHomeworkDetailActivity.this, courseDocumentInfo.getID(), courseDocumentInfo.getName());
                }
            }
        });

        /**
         * 课后故事
         */
        LinearLayoutManager mStoryLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAfterCourseStoryRv.setLayoutManager(mStoryLayoutManager);
        // Uses the same list object as the document adapter, so the single entry from
        // setDetailData appears in both rows.
        mStoryAdapter = new AfterCourseStoryAdaper(this, mDocumentList);
        mAfterCourseStoryRv.setAdapter(mStoryAdapter);
        mStoryAdapter.setItemClickLlistener(new OnItemClickListener<CourseDocumentInfo>() {
            @Override
            public void onItemClick(CourseDocumentInfo courseDocumentInfo, int position) {
                // 跳转到课后故事播放页面并请求接口
                if(mHomeworkDetail != null) {
                    // Both branches end in getSingleStoryDetails. On the first listen it is
                    // reached from the completion callback, so the server is marked before
                    // playback opens.
                    if(mHomeworkDetail.getIsListen() != 1) {
                        requestListenStory();
                    } else {
                        getSingleStoryDetails(mHomeworkDetail.getSoundID());
                    }
                }
            }
        });

        /**
         * 练习作业
         */
        LinearLayoutManager mTrainingLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mTrainingHomeworkRv.setLayoutManager(mTrainingLayoutManager);
        // Backed by mSelectImageList, so images added in takeSuccess or loaded from the server
        // show up after notifyDataSetChanged.
        mTrainingAdapter = new TrainingHomeworkAdapter(this, mSelectImageList);
        mTrainingHomeworkRv.setAdapter(mTrainingAdapter);
        mTrainingAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {

                // The four-image cap counts the images shown in mSelectImageList, which a submit
                // does not drain.
                if (mSelectImageList.size() >= 4) {
                    ToastUtils.showShort(getApplicationContext(), "最多只能选择4张图片");
                } else {
                    // Only type 0, the gallery, is used from this screen.
                    openImageType(0);
                }
            }
        });
    }

    /**
     * 根据id获取单个故事详情并跳转到播放页面
     */
    private void getSingleStoryDetails(int storyId) {
        // On a response with data, builds a one-item play list from the story details, posts it
        // for playback and opens the playing screen. Without data nothing happens.
        CourseHomeDao.getInstance().getStoryDetail(storyId, new ResCallBack<BaseBean<CourseStoryDetailsBean>>(this) {
            @Override
            public void onCall(BaseBean<CourseStoryDetailsBean> storyDetailsBean, Call call, Response response) throws JSONException {
                if (storyDetailsBean != null && storyDetailsBean.getData() != null) {
                    List<MusicInfoDetail> playList = new ArrayList<>();
                    CourseStoryDetailsBean detailsBean = storyDetailsBean.getData();
                    MusicInfoDetail musicInfoDetail = new MusicInfoDetail();

                    musicInfoDetail.setStoryType(Constants.StoryType.single);
                    musicInfoDetail.setId(detailsBean.getID());
                    musicInfoDetail.setTitle(detailsBean.getName());
                    musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                    musicInfoDetail.setCoverUri(detailsBean.getImgKey());
                    // The playback URI is the story's sound key prefixed with a fixed host. The
                    // cover URI is the image key unchanged.
                    musicInfoDetail.setUri("http://sound-host.example/" + detailsBean.getSoundKey());
                    musicInfoDetail.setData(detailsBean);

                    playList.add(musicInfoDetail);
                    // Position 0 of a one-item list passes the range check in nowPlay.
                    nowPlay(playList, 0);
                    // The playing screen is started right after nowPlay returns. The events are
                    // posted on a background thread, so they may arrive after the screen opens;
                    // the sticky post still delivers the song to it.
                    StoryPlayingAc.goToStoryPlayingAc(StudentHomeworkDetailActivity.this);
                }
            }
        });
    }

    private PlayEvent playEvent;
    /**
     * Holds the last requested index, -1 before any play. The background thread reads it when it
     * runs, not when it is created.
     */
    private int currentlyPlayingPosition = -1;

    /**
     * 查找并播放歌曲
     */
    private void nowPlay(final List<MusicInfoDetail> playList, final int position) {
        // Saved before the range check, so an out-of-range request still updates the field.
        currentlyPlayingPosition = position;
        // For example, a list of size 1 with position 1 returns here without posting any event.
        if (playList.size() <= currentlyPlayingPosition)
            return;
        // Builds a PLAY event that carries the whole queue and the chosen song.
        playEvent = new PlayEvent();
        playEvent.setAction(PlayEvent.Action.PLAY);
        playEvent.setQueue(playList);
        playEvent.setSong(playList.get(currentlyPlayingPosition));

        // Posting happens off the main thread. The same song object is posted three times: inside
        // the play event, as a plain event, and as a sticky event for subscribers that register
        // later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                playEvent.setCurrentIndex(currentlyPlayingPosition);
                EventBus.getDefault().post(playEvent);
                // The player is flagged as playing between the play event and the song posts.
                MusicPlayer.getPlayer().setNowPlaying(true);
                EventBus.getDefault().post(playList.get(currentlyPlayingPosition));
                EventBus.getDefault().postSticky(playList.get(currentlyPlayingPosition));
            }
        }).start();
    }

    @OnClick({R.id.homework_student_back_iv, R.id.look_other_student_rl,
        R.id.submit_homework_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homework_student_back_iv:
                finish();
                break;
            case R.id.look_other_student_rl:
                // Opens the class completion list with type 1, passing along the same homework and
                // class ids.
                Intent intent = new Intent(this, HomeworkCompleteInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("homeworkId", mHomeworkId);
                intent.putExtra("classId", mClassId);
                startActivity(intent);
                break;
            case R.id.submit_homework_tv:
                handleSubmitHomework();
                break;
        }
    }


    /**
     * 文档已经观看
     */
    private void requestDocumentRead(){
        // Reports the document as read. On success it only shows a toast and leaves
        // mHomeworkDetail unchanged.
        HomeWorkDao.getInstance().completeRead(
                LoginManager.getInstance().getUserID(),
                mHomeworkId,
                mClassId,
                new ResCallBack<BaseBean>(this) {
            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                if(baseBean.isSuccess()){
                    ToastUtils.showShort(getApplicationContext(), "阅读知识点已完成");
                }
            }
        });
    }

    /**
     * 课后故事完成
     */
    private void requestListenStory() {
        // Reports the story as listened. On success it updates the status label and then opens the
        // story through the details request.
        HomeWorkDao.getInstance().completeListen(
                LoginManager.getInstance().getUserID(),
                mHomeworkId,
                mClassId,
                new ResCallBack<BaseBean>(this) {
            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                if (baseBean.isSuccess()) {
                    // Same blue and text that setDetailData uses for a completed story, so the
                    // label matches before any reload.
                    storyComleteStatusTv.setTextColor(Color.parseColor("#29BFFF"));
                    storyComleteStatusTv.setText("已完成");
                    ToastUtils.showShort(getApplicationContext(), "课后故事已完成");
                    /**
                     * 接口完成后跳转到播放页面，即调用故事详情接口，再进入播放页面
                     */
                    getSingleStoryDetails(mHomeworkDetail.getSoundID());
                }
            }
        });
    }
    /**
     * 请求作业详情
     */
    private void requestStudentHomeworkDetail() {
        // The homework id is parsed to int for this call only. Other homework calls send it as a
        // string.
        HomeWorkDao.getInstance().getStuWorkDetail(
                Integer.parseInt(mHomeworkId),
                LoginManager.getInstance().getUserID(),
                mClassId,
                new ResCallBack<BaseBean<HomeworkStudentDetail>>(this) {
            @Override
            public void onCall(final BaseBean<HomeworkStudentDetail> resultData, Call call, final Response response) throws JSONException {
                // A response with data fills the views and swaps the state layout to the detail
                // view. Any other response shows the empty view.
                if (resultData.isSuccess() && resultData.getData() != null) {
                    /**
                     * 设置作业详情信息
                     */
                    mHomeworkDetail = resultData.getData();
                    setDetailData(mHomeworkDetail);
                    stateLayout.showCustomView(homeworkDetail);
                } else {
                    stateLayout.showEmptyView();
                }
            }
        });
    }

    /**
     * 设置详情数据
     */
    private void  setDetailData(HomeworkStudentDetail data) {
        // Shows the publish and end dates joined by "至" in one label.
        mHomeworkTimeTv.setText(String.format("%s 至 %s",data.getPubDate(), data.getEndDate()));
        mHomeworkDescriptionTv.setText(data.getDescription());

        //阅读
        CourseDocumentInfo info = new CourseDocumentInfo();
        // Packs the document fields and the story's sound fields into one entry that both rows
        // display. The sound ID becomes a string by concatenation.
        info.setName(data.getDocName());
        info.setID(data.getDocID());
        info.setSoundID(data.getSoundID() + "");
        info.setImgKey(data.getSoundImgKey());
        info.setSoundKey(data.getSoundKey());
        info.setIsRead(data.getIsRead());

        // Clearing before adding keeps the list at one entry across reloads. Both adapters are
        // notified because they share it.
        mDocumentList.clear();
        mDocumentList.add(info);
        mStoryAdapter.notifyDataSetChanged();
        mDocumentAdapter.notifyDataSetChanged();

        // 课后故事状态
        if (data.getIsListen() == 1) {
            // Blue marks a completed story; otherwise the label is set to the yellow "未完成".
            storyComleteStatusTv.setTextColor(Color.parseColor("#29BFFF"));
            storyComleteStatusTv.setText("已完成");
        } else {
            storyComleteStatusTv.setText("未完成");
            storyComleteStatusTv.setTextColor(Color.parseColor("#FFD550"));
        }

        // 学生位图作业
        if (data.getIsDone() == 1) {
            studentTrainingStatusTv.setTextColor(Color.parseColor("#29BFFF"));
            studentTrainingStatusTv.setText("已完成");
            // For done homework the submit bar is hidden and the bottom padding reserved for it is
            // removed.
            submitHomeworkLl.setVisibility(View.GONE);
            stuDetailsLl.setPadding(0, 0, 0, 0);

            // The completed keys are comma-separated: "a.jpg,b.jpg" gives two items. They replace
            // the list contents, and the adapter is flagged with setIsNormalShow(true) before the
            // refresh.
            String[] upImageList = data.getCompleteFileKeys().split(",");
            mSelectImageList.clear();
            mSelectImageList.addAll(Arrays.asList(upImageList));
            mTrainingAdapter.setIsNormalShow(true);
            mTrainingAdapter.notifyDataSetChanged();
        } else {
            studentTrainingStatusTv.setText("未完成");
            studentTrainingStatusTv.setTextColor(Color.parseColor("#FFD550"));
            submitHomeworkLl.setVisibility(View.VISIBLE);
            // While the submit bar is visible, 53dp converted to pixels is reserved at the bottom
            // of the details layout.
            stuDetailsLl.setPadding(0,0,0, Utils.dip2px(this,53));
        }

        // 老师提供的位图素材
        String imgKeys = data.getImgKeys();
        // For example, "k1,k2,k3" yields three keys. The image view loads k1 with the fixed host
        // prefix, and the title reads "3张图片".
        String[] split = imgKeys.split(",");
        mTeacherTrainingList.clear();
        mTeacherTrainingList.addAll(Arrays.asList(split));
        GlideImgManager.glideLoaderApi(this, "http://picture-host.example/" + split[0], teacherTrainingIv);
        teacherTrainingTitleTv.setText(String.format("%d张图片",split.length));
    }

    private Uri imageUri;

    /**
     * 0,打开相册；1打开相机
     */
    private void openImageType(int type) {
        // Each pick gets a new file named by the current millisecond time in the app images
        // directory. The directory is created if missing.
        File file = new File(Utils.getAppImagesDir(getApplicationContext()).getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Kept as a field; it is the output target handed to the crop flow below.
        imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);

        if (type == 0) {
            // Compression and options are configured on the TakePhoto instance before the pick
            // starts. The result arrives in takeSuccess, takeFail or takeCancel.
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
        } else if (type == 1) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        }

    }

    private CropOptions getCropOptions() {
        int height = 480;
        int width = 480;
        boolean withWonCrop = false;

        CropOptions.Builder builder = new CropOptions.Builder();

        // Equal X and Y values of 480 give a square crop ratio.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    private void configCompress(TakePhoto takePhoto) {
        // 100 * 1024 is 102400 bytes. The pixel cap is the larger of width and height, here 480.
        // enableReserveRaw(true) is set as well.
        int maxSize = 100 * 1024;
        int width = 480;
        int height = 480;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize)
            .setMaxPixel(width >= height ? width : height)
            .enableReserveRaw(true)
            .create();
        takePhoto.onEnableCompress(config, true);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Passes false to setWithOwnGallery before applying the options.
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void takeCancel() {
        // Both cancel and fail only delegate to the base class, so the lists stay unchanged.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result != null && result.getImages() != null && result.getImages().size() > 0) {
            // Only the compressed path of the last image in the result is taken.
            String localFilePath = result.getImages().get(result.getImages().size() - 1).getCompressPath();
            // The path is queued and also added to the shown list. A later submit refills the
            // queue from the shown list anyway.
            mUpImageList.add(localFilePath);
            mSelectImageList.add(localFilePath);
            mTrainingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提交作业
     */
    private void handleSubmitHomework(){
        // An empty shown list stops the submit with a toast, before any upload.
        if (mSelectImageList.isEmpty()) {
            ToastUtils.showShort(getApplicationContext(), "请选择要提交的练习作业");
        } else {
            // Each submit uploads the shown images again: the queue is refilled from them and the
            // keys of an earlier attempt are dropped. Uploads run one file at a time from the
            // queue. Each success polls the next, and the homework is submitted only once the
            // queue is empty. The button stays off while the chain runs, so a second tap starts
            // no second chain.
            mUpImageList.clear();
            mUpImageList.addAll(mSelectImageList);
            mUpImageResult.clear();
            mSubmitHomeworkTv.setEnabled(false);
            upLoadImage(mUpImageList.poll());
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImage(String filePath) {
        // The storage key is a fixed folder prefix, a generated name and the extension taken from
        // the local path.
        final String newFileKey = "EduBox/studentHomework/" + Utils.generateName() + Utils.getExtensionName(filePath);
        OSSManager ossManager = new OSSManager(this);
        // The upload goes to a named bucket. Its callbacks either continue the chain or end it.
        ossManager.postAsyncImage("tudo-share", newFileKey, filePath, new OssRequestCallback() {
            @Override
            public void upSuccess() {
                mUpImageResult.add(newFileKey);
                // The chain moves on only when an upload succeeds; its end, or a failed upload,
                // turns the button back on. Keys land in mUpImageResult in upload order.
                if (!mUpImageList.isEmpty()) {
                    upLoadImage(mUpImageList.poll());
                } else {
                    mSubmitHomeworkTv.setEnabled(true);
                    requestSubmitHomework();
                }
            }

            @Override
            public void upFail(String msg) {
                // A failed upload stops the chain. Its keys stay in mUpImageResult until the next
                // submit clears them.
                mSubmitHomeworkTv.setEnabled(true);
            }
        });

    }


    /**
     * 请求提交作业给后台
     */
    private void requestSubmitHomework() {
        // Joins the keys with commas and no trailing comma: three keys give "k1,k2,k3".
        StringBuilder mImageKey = new StringBuilder();
        for (int i = 0; i < mUpImageResult.size(); i++) {
            if (i == mUpImageResult.size() - 1) {
                mImageKey.append(mUpImageResult.get(i));
            } else {
                mImageKey.append(mUpImageResult.get(i) + ",");
            }
        }
        // Sends the user, homework and class ids, the literal 1, the joined keys and GAPP.Empty.
        HomeWorkDao.getInstance().completeDo(LoginManager.getInstance().getUserID(),
                mHomeworkId, mClassId, 1, mImageKey.toString(), GAPP.Empty,
            new ResCallBack<BaseBean>(this) {
            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                if (baseBean.isSuccess()) {
                    ToastUtils.showShort(getApplicationContext(), "作业提交成功");
                    // Only a successful submit closes the screen. Otherwise the screen stays open
                    // and can be submitted again.
                    finish();
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The music service is started each time the window attaches. Calling startService again
        // on a running service does not create a second instance.
        startService(new Intent(this, MusicPlayService.class));
    }
}
