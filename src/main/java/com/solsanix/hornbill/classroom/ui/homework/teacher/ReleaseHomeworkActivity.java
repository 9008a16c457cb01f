/*
 * Lets a teacher put together and publish a homework assignment: one course document picked in
 * another screen, up to four cropped and compressed practice images, a description, one or more of
 * the teacher's classes, and a publish time and a due time. onCreate binds the views, attaches the
 * lists to their adapters, fetches the teacher's classes and sets default times. Picked images
 * arrive through takeSuccess into mUpImage. Tapping release checks the inputs, uploads the images
 * one at a time, and after the last success sends the create request with the upload keys, opening
 * the detail screen if it succeeds. Times stay in default mode until either time picker is
 * confirmed.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.AfterCourseStoryAdaper;
import com.solsanix.hornbill.classroom.adapter.homework.ReleaseHomeworkClassAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.ReleaseHomeworkDocumentAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.TrainingHomeworkAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.net.oss.OSSManager;
import com.solsanix.hornbill.classroom.net.oss.OssRequestCallback;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 老师发布作业的界面
 */
public class ReleaseHomeworkActivity extends TakePhotoActivity{
    /**
     * Request code for SelectCourseActivity, matched in onActivityResult to accept the chosen
     * document.
     */
    private static final int REQUEST_COURSE = 1;
    /**
     * 17,280,000 ms is 4.8 hours (17,280,000 / 3,600,000). onCreate, the due-time preselection in
     * handleEndTime and default-mode release in handleAddHomework all use it.
     */
    private static final long TIME_DELAY = 17280000L;  //截止时间相对发布时间的默认延迟毫秒数
    @BindView(R.id.homework_teacher_back_iv)
    ImageView homeworkTeacherBackIv;
    @BindView(R.id.homework_guide_add_tv)
    TextView mHomeworkGuideAddTv;
    @BindView(R.id.homework_guide_rv)
    RecyclerView mHomeworkGuideRv;
    @BindView(R.id.homework_after_class_container_ll)
    LinearLayout mHomeworkAfterClassContainerLl;
    @BindView(R.id.image_add_iv)
    TextView imageAddIv;
    @BindView(R.id.training_homework_rv)
    RecyclerView mTrainingHomeworkRv;
    @BindView(R.id.after_course_story_rv)
    RecyclerView mAfterCourseStoryRv;
    @BindView(R.id.homework_description_et)
    EditText mDescriptionEt;
    @BindView(R.id.homework_description_index_tv)
    TextView mDescriptionIndexTv;
    @BindView(R.id.class_rv)
    RecyclerView mClassRv;
    @BindView(R.id.homework_release_time_container_rl)
    RelativeLayout mReleaseTimeContainerRl;
    @BindView(R.id.release_time_tv)
    TextView mReleaseTimeTv;
    @BindView(R.id.homework_detail_release_time_arrow_iv)
    ImageView homeworkDetailReleaseTimeArrowIv;
    @BindView(R.id.homework_end_time_container_rl)
    RelativeLayout mEndTimeContainerRl;
    @BindView(R.id.end_time_tv)
    TextView mEndTimeTv;
    @BindView(R.id.homework_detail_end_time_arrow_iv)
    ImageView homeworkDetailEndTimeArrowIv;
    @BindView(R.id.release_homework_tv)
    TextView mReleaseHomeworkTv;
    private ReleaseHomeworkClassAdapter mClassAdapter;
    /**
     * Filled by startInvoke and shown in a three-column grid. It is cleared and refilled in place,
     * so the adapter built on this list sees the new entries.
     */
    private List<UserBuildClass> mCreateClassList = new ArrayList<>();
    /**
     * Taken from the class adapter in initWidget. Release refuses to proceed while it is empty and
     * sends the IDs of its entries.
     */
    private List<UserBuildClass> mSelectClassList;
    private AfterCourseStoryAdaper mAfterCourseStoryAdapter;
    private TrainingHomeworkAdapter mTrainingAdapter;
    /**
     * The document adapter and the after-class story adapter both render this list, so each change
     * notifies both. The guide-add click keeps it at one entry at most.
     */
    private List<CourseDocumentInfo> mDocumentList = new ArrayList<>();
    private ReleaseHomeworkDocumentAdapter mDocumentAdapter;
    /**
     * This queue is consumed by the upload chain, and each release refills it from mUpImage. The
     * 4-image limit is checked against mUpImage, which feeds the adapter and keeps every path.
     */
    private Queue<String> mUpImageList = new LinkedList<>();
    private List<String> mUpImage = new LinkedList<>();
    private Uri imageUri;
    private CourseDocumentInfo mSelectedDocument;
    /**
     * Trimmed description read when release is tapped; an empty result blocks the release.
     */
    private String mDescription;
    private TimePickerView mReleaseTimePicker;
    private TimePickerView mEndTimePicker;
    /**
     * After a new publish time is picked this is emptied and mEndDate is nulled until a due time
     * is picked again.
     */
    private String mEndDateStr;
    private String mPubDateStr;
    private Date mPubDate;
    private Date mEndDate;
    /**
     * True until either picker is confirmed. While true, handleAddHomework drops the stored times
     * and recomputes both from the moment of the tap.
     */
    private boolean mIsUseDefaultTime = true;
    /**
     * Both time strings sent to the server are produced by this format, in the device's default
     * time zone.
     */
    private SimpleDateFormat mDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_homework);
        ButterKnife.bind(this);
        initWidget();
        startInvoke();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mPubDate = new Date();
        mEndDate = new Date(System.currentTimeMillis() + TIME_DELAY);
        mPubDateStr = mDateFormat.format(mPubDate);
        mEndDateStr = mDateFormat.format(mEndDate);
    }

    /**
     * Sets up four lists: guide documents (vertical), classes (three-column grid), practice images
     * (horizontal) and after-class stories (horizontal, on the same list as the documents).
     */
    protected void initWidget() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeworkGuideRv.setLayoutManager(layoutManager);
        mDocumentAdapter = new ReleaseHomeworkDocumentAdapter(this, mDocumentList);
        mHomeworkGuideRv.setAdapter(mDocumentAdapter);
        mDocumentAdapter.setOnDeleteListener(new ReleaseHomeworkDocumentAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(CourseDocumentInfo documentInfo) {
                // Removing the only document shows the add prompt again and hides the after-class
                // section. The story adapter is notified because it shows the same list.
                mDocumentList.remove(documentInfo);
                mDocumentAdapter.notifyDataSetChanged();
                if (mDocumentList.isEmpty()) {
                    mHomeworkGuideAddTv.setVisibility(View.VISIBLE);
                    mHomeworkAfterClassContainerLl.setVisibility(View.GONE);
                }
                mAfterCourseStoryAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager classLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mClassRv.setLayoutManager(classLayoutManager);
        mClassAdapter = new ReleaseHomeworkClassAdapter(this, mCreateClassList);
        mClassRv.setAdapter(mClassAdapter);
        mSelectClassList = mClassAdapter.getSelectList();

        LinearLayoutManager trainingLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mTrainingHomeworkRv.setLayoutManager(trainingLayoutManger);
        mTrainingAdapter = new TrainingHomeworkAdapter(this, mUpImage);
        mTrainingHomeworkRv.setAdapter(mTrainingAdapter);
        // Tapping an item in the image list opens the camera (type 1), while the add text view
        // opens the gallery (type 0). Both refuse once four images are held.
        mTrainingAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String o, int position) {
                if (mUpImage.size() >= 4) {
                    ToastUtils.showShort(getApplicationContext(), "最多只能上传4张图片");
                } else {
                    openImageType(1);
                }
            }
        });

        LinearLayoutManager storyLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAfterCourseStoryRv.setLayoutManager(storyLayoutManger);
        mAfterCourseStoryAdapter = new AfterCourseStoryAdaper(this, mDocumentList);
        mAfterCourseStoryRv.setAdapter(mAfterCourseStoryAdapter);
    }

    protected void startInvoke() {
        // The logged-in user's ID is turned into a string by concatenation. If the result is not a
        // success, the class list stays as it was, so nothing can be selected.
        HomeWorkDao.getInstance().getUserBuildClass(LoginManager.getInstance().getUserID() + "", new ResCallBack<BaseBean<List<UserBuildClass>>>(this) {
            @Override
            public void onCall(BaseBean<List<UserBuildClass>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean.isSuccess()) {
                    mCreateClassList.clear();
                    mCreateClassList.addAll(listBaseBean.getData());
                    mClassAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.homework_teacher_back_iv, R.id.homework_guide_add_tv, R.id.image_add_iv, R.id.homework_release_time_container_rl, R.id.homework_end_time_container_rl, R.id.release_homework_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.homework_teacher_back_iv:
                finish();
                break;
            case R.id.homework_guide_add_tv:
                // Only one guide document is allowed; requestReleaseHomework sends the first
                // entry's ID.
                if (mDocumentList.size() >= 1) {
                    ToastUtils.showShort(getApplicationContext(), "已经选择了知识点");
                } else {
                    Intent intent = new Intent(this, SelectCourseActivity.class);
                    startActivityForResult(intent, REQUEST_COURSE);
                }
                break;
            case R.id.image_add_iv:
                if (mUpImage.size() >= 4) {
                    ToastUtils.showShort(getApplicationContext(), "最多只能上传4张图片");
                } else {
                    openImageType(0);
                }
                break;
            case R.id.homework_release_time_container_rl:
                handleReleaseTime();
                break;
            case R.id.homework_end_time_container_rl:
                handleEndTime();
                break;
            case R.id.release_homework_tv:
                handleAddHomework();
                break;
            default:
                break;
        }
    }

    private void handleReleaseTime() {
        // The picker opens on the current publish date and allows from now to one month later.
        // Calendar is lenient, so in December month 11 + 1 = 12 rolls over to January of the next
        // year.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(mPubDate);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 1);  //大于当前时间一个月
        mReleaseTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new publish time clears the due time, so no due time chosen against the old
                // publish date survives. Since default mode ends here, release then demands a
                // fresh due time.
                mPubDate = date;
                mPubDateStr = mDateFormat.format(date);
                mReleaseTimeTv.setText(mPubDateStr);
                mEndDate = null;
                mEndDateStr = "";
                mEndTimeTv.setText(mEndDateStr);
                mIsUseDefaultTime = false;
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
        mReleaseTimePicker.show();
    }

    private void handleEndTime() {
        if (mPubDate == null) {
            ToastUtils.showShort(getApplicationContext(), "请先选择发布时间");
        } else {
            Calendar selectedDate = Calendar.getInstance();
            // Preselection. In default mode it is publish + 4.8 h. After a publish pick with no
            // due time yet, it is the publish time itself. Otherwise it is the previous due time.
            if (mIsUseDefaultTime) {
                selectedDate.setTimeInMillis(mPubDate.getTime() + TIME_DELAY);
            } else {
                if (mEndDate == null) {
                    selectedDate.setTime(mPubDate);
                } else {
                    selectedDate.setTime(mEndDate);
                }
            }
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(mPubDate);
            Calendar endDate = Calendar.getInstance();
            endDate.setTime(mPubDate);
            // The upper bound is the publish moment with its month set to the preselected month +
            // 1. For example, a publish time of the 10th at 14:00 with a preselection in the same
            // month gives the 10th of the next month at 14:00. If the preselection has crossed
            // into the next month, the bound moves two months out.
            endDate.set(Calendar.MONTH, selectedDate.get(Calendar.MONTH) + 1);
            mEndTimePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mEndDate = date;
                    mEndDateStr = mDateFormat.format(date);
                    mEndTimeTv.setText(mEndDateStr);
                    mIsUseDefaultTime = false;
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.DKGRAY)
                    .setContentSize(21)
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setDecorView(null)
                    .build();
            mEndTimePicker.show();
        }
    }

    /**
     * Checks run in order: guide document, images, classes, times, description. The first failure
     * shows a toast and stops.
     */
    private void handleAddHomework() {
        mDescription = mDescriptionEt.getText().toString().trim();
        if (mDocumentList.isEmpty()) {
            ToastUtils.showShort(getApplicationContext(), "请选择作业指南");
        } else if (mUpImage.isEmpty()) {
            ToastUtils.showShort(getApplicationContext(), "请选择上传的练习作业");
        } else if (mSelectClassList.isEmpty()) {
            ToastUtils.showShort(getApplicationContext(), "请选择要发送的班级");
        } else {
            if (!mIsUseDefaultTime) {
                // In custom mode both strings must be non-empty. The due string is empty after any
                // publish-time change until a due time is picked.
                if (TextUtils.isEmpty(mPubDateStr)) {
                    ToastUtils.showShort(getApplicationContext(), "请选择发布时间");
                    return;
                } else if (TextUtils.isEmpty(mEndDateStr)) {
                    ToastUtils.showShort(getApplicationContext(), "请选择截止时间");
                    return;
                }
            } else {
                // Default publish time is the moment of the tap, not the moment the screen opened.
                mPubDate = new Date();
                mEndDate = new Date(mPubDate.getTime() + TIME_DELAY);
                mPubDateStr = mDateFormat.format(mPubDate);
                mEndDateStr = mDateFormat.format(mEndDate);
            }
            if (TextUtils.isEmpty(mDescription)) {
                ToastUtils.showShort(getApplicationContext(), "请填写描述信息");
            } else {
                // Every shown image is queued again and the keys of an earlier attempt dropped, so
                // a release that failed can be sent again. The button stays off while the chain
                // runs, so a second tap starts no second chain. Removes the first path from the
                // queue before its upload starts.
                mUpImageList.clear();
                mUpImageList.addAll(mUpImage);
                mUpImageResult.clear();
                mReleaseHomeworkTv.setEnabled(false);
                upLoadImage(mUpImageList.poll());//上传图片之后上传接口
            }
        }
    }

    private void requestReleaseHomework() {
        // Joins class IDs with commas and no trailing comma. IDs 3 and 7 give "3,7"; a single ID
        // gives just that ID.
        StringBuilder classIds = new StringBuilder();
        for (int i = 0; i < mSelectClassList.size(); i++) {
            if (i == mSelectClassList.size() - 1) {
                classIds.append(mSelectClassList.get(i).getID());
            } else {
                classIds.append(mSelectClassList.get(i).getID() + ",");
            }
        }
        StringBuilder mImageKey = new StringBuilder();
        // Keys are joined the same way, in upload order, which matches the order the images were
        // picked.
        for (int i = 0; i < mUpImageResult.size(); i++) {
            if (i == mUpImageResult.size() - 1) {
                mImageKey.append(mUpImageResult.get(i));
            } else {
                mImageKey.append(mUpImageResult.get(i) + ",");
            }
        }
        HomeWorkDao.getInstance().createWorkInfo(classIds.toString(), GAPP.Empty,
                LoginManager.getInstance().getUserID(), 1, mDocumentList.get(0).getID(),
                mPubDateStr, mImageKey.toString(), mEndDateStr, mDescription, new ResCallBack<BaseBean<Integer>>(this) {
                    @Override
                    public void onCall(BaseBean<Integer> baseBean, Call call, Response response) throws JSONException {
                        // On failure nothing happens here. The button was re-enabled before this
                        // request, so the teacher can tap again, which redoes every upload.
                        if (baseBean.isSuccess()) {
                            Intent intent = new Intent(ReleaseHomeworkActivity.this, TeacherHomeworkDetailActivity.class);
                            // The new homework's ID from the response is passed as a string under
                            // "homeworkId"; this screen then closes.
                            intent.putExtra("homeworkId", baseBean.getData() + "");
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The chosen document arrives as JSON in the "documentInfo" extra and is parsed with
            // Gson. Adding it hides the add prompt and shows the after-class section.
            switch (requestCode) {
                case REQUEST_COURSE:
                    CourseDocumentInfo documentInfo = new Gson().fromJson(data.getStringExtra("documentInfo"), CourseDocumentInfo.class);
                    mDocumentList.add(documentInfo);
                    mHomeworkGuideAddTv.setVisibility(View.GONE);
                    mDocumentAdapter.notifyDataSetChanged();
                    mHomeworkAfterClassContainerLl.setVisibility(View.VISIBLE);
                    mAfterCourseStoryAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    private void openImageType(int type) {
        // Each call makes a new target file named after the current milliseconds in the app's
        // image directory, creating the directory if needed. Compression and options are set
        // before each pick. Type 0 picks from the gallery and type 1 from the camera; any other
        // value prepares the file but opens nothing.
        File file = new File(Utils.getAppImagesDir(getApplicationContext()).getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        if (type == 0) {
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
        } else if (type == 1) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        }
    }

    private CropOptions getCropOptions() {
        // Aspect 480 by 480 gives a square 1:1 crop, using a crop tool other than the library's
        // own.
        int height = 480;
        int width = 480;
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    private void configCompress(TakePhoto takePhoto) {
        // Compression aims at 100 KB (102,400 bytes) and a longest side of 480 px;
        // enableReserveRaw keeps the uncompressed file as well.
        int maxSize = 100 * 1024;
        int width = 480;
        int height = 480;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(config, true);
    }

    /**
     * 拍照的参数控制
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the last image's compressed path is kept. It goes into mUpImage for display and the
        // four-image limit.
        if (result != null && result.getImages() != null && result.getImages().size() > 0) {
            ArrayList<TImage> imageList = result.getImages();
            String localFilePath = imageList.get(imageList.size() - 1).getCompressPath();
            mUpImageList.add(localFilePath);
            mUpImage.add(localFilePath);
            mTrainingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Storage keys of images uploaded in the current attempt. It is cleared at the start of each
     * release and read by requestReleaseHomework.
     */
    private List<String> mUpImageResult = new ArrayList<>();

    private void upLoadImage(String filePath) {
        // The key joins a fixed prefix, a generated name and the file's extension. A new
        // OSSManager is made for each upload.
        final String newFileKey = "EduBox/teacherHomework/" + Utils.generateName() + Utils.getExtensionName(filePath);
        OSSManager ossManager = new OSSManager(this);
        ossManager.postAsyncImage("tudo-share", newFileKey, filePath, new OssRequestCallback() {
            @Override
            public void upSuccess() {
                mUpImageResult.add(newFileKey);
                // Uploads run strictly one after another. Each success pops the next path from the
                // queue, and only an empty queue starts the release request. mUpImageResult
                // therefore keeps the same order as the picked images. Nothing but upSuccess moves
                // this chain forward; its end, or a failed upload, lets the release be tapped again.
                if (!mUpImageList.isEmpty()) {
                    upLoadImage(mUpImageList.poll());
                } else {
                    // The button comes back before the create request is sent, so it stays
                    // tappable whatever that request returns.
                    mReleaseHomeworkTv.setEnabled(true);
                    requestReleaseHomework();
                }
            }

            @Override
            public void upFail(String msg) {
                // A failed upload ends the chain. Any keys already uploaded are dropped at the
                // next release, which starts the uploads over.
                mReleaseHomeworkTv.setEnabled(true);
            }
        });
    }
}
