/*
 * Shows one homework item to a teacher and lets them delete it. The homework id comes from the
 * launching intent, and its details are fetched through HomeWorkDao. A successful reply fills two
 * text views and the lists behind four RecyclerView adapters. These lists are created once, and
 * the adapters keep references to them, so updates clear and refill them in place and then notify
 * the adapters, rather than assigning new lists. The delete button sends the same id with the
 * logged-in user's ID and closes the screen once the server reports success.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.AfterCourseStoryAdaper;
import com.solsanix.hornbill.classroom.adapter.homework.CourseDocumentAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.HomeWorkDetailTrainingAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.HomeworkDetailClassAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.entity.homework.HomeworkTeacherDetail;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TeacherHomeworkDetailActivity extends LoginBaseActivity {
    @BindView(R.id.class_rv)
    RecyclerView mClassRv;
    @BindView(R.id.homework_time_tv)
    TextView mHomeworkTimeTv;
    @BindView(R.id.homework_description_tv)
    TextView mHomeworkDescriptionTv;
    @BindView(R.id.document_rv)
    RecyclerView mDocumentRv;
    @BindView(R.id.after_course_story_rv)
    RecyclerView mAfterCourseStoryRv;
    @BindView(R.id.training_homework_rv)
    RecyclerView mTrainingHomeworkRv;
    @BindView(R.id.delete_homework_tv)
    TextView mDeleteHomeworkTv;

    /**
     * The document adapter and the story adapter both read this one list, so a single refill
     * updates both of them after both are notified.
     */
    private List<CourseDocumentInfo> mDocumentList = new ArrayList<>();
    /**
     * Class names shown in the grid. The list must stay the same object the adapter was given, so
     * it is changed only through clear and addAll.
     */
    private List<String> mSelectClassList = new ArrayList<>();
    private List<String> mTrainingList = new ArrayList<>();
    /**
     * Set in startInvoke and later reused by the delete request, so delete sends whatever value
     * the intent carried.
     */
    private String mHomeworkId;
    /**
     * The last detail the server returned; it is set only when the reply reports success.
     */
    private HomeworkTeacherDetail mHomeworkDetail;
    private HomeworkDetailClassAdapter mClassAdapter;
    private CourseDocumentAdapter mDocumentAdapter;
    private AfterCourseStoryAdaper mStoryAdapter;
    private HomeWorkDetailTrainingAdapter mTrainingAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_homework_detial;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("作业详情");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //班级数据
        GridLayoutManager classLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        // A three-column vertical grid, so seven classes fill rows of 3, 3 and 1.
        mClassRv.setLayoutManager(classLayoutManager);
        mClassAdapter = new HomeworkDetailClassAdapter(this, mSelectClassList);
        mClassRv.setAdapter(mClassAdapter);

        //课程笔记
        LinearLayoutManager documentLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mDocumentRv.setLayoutManager(documentLayoutManger);
        mDocumentAdapter = new CourseDocumentAdapter(this, mDocumentList);
        mDocumentRv.setAdapter(mDocumentAdapter);
        mDocumentAdapter.setItemClickListener(new OnItemClickListener<CourseDocumentInfo>() {
            @Override
            public void onItemClick(CourseDocumentInfo courseDocumentInfo, int position) {

            }
        });


        //课后故事
        LinearLayoutManager storyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAfterCourseStoryRv.setLayoutManager(storyLayoutManager);
        // This adapter is given mDocumentList, the same list the document adapter uses, so both
        // rows show the single document entry.
        mStoryAdapter = new AfterCourseStoryAdaper(this, mDocumentList);
        mAfterCourseStoryRv.setAdapter(mStoryAdapter);

        //练习作业

        LinearLayoutManager mTrainingLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Training items scroll horizontally in a single row, one item for each image key.
        mTrainingHomeworkRv.setLayoutManager(mTrainingLayoutManager);
        mTrainingAdapter = new HomeWorkDetailTrainingAdapter(this, mTrainingList);
        mTrainingHomeworkRv.setAdapter(mTrainingAdapter);

    }


    @Override
    protected void startInvoke() {
        // A missing or empty extra skips the request entirely, and the views keep whatever
        // initWidget set them to.
        mHomeworkId = getIntent().getStringExtra("homeworkId");
        if (!TextUtils.isEmpty(mHomeworkId)) {
            HomeWorkDao.getInstance().getWorkDetail(mHomeworkId, new ResCallBack<BaseBean<HomeworkTeacherDetail>>(this) {
                @Override
                public void onCall(BaseBean<HomeworkTeacherDetail> detailBaseBean, Call call, Response response) throws JSONException {
                    // When the reply does not report success, nothing changes on screen.
                    if (detailBaseBean.isSuccess()) {
                        mHomeworkDetail = detailBaseBean.getData();
                        setDetailInfo(mHomeworkDetail);
                    }
                }
            });
        }

    }

    private void setDetailInfo(HomeworkTeacherDetail info) {
        // Joins the publish date and end date with the separator in the format string; values are
        // shown exactly as the server sent them.
        mHomeworkTimeTv.setText(String.format("%s至%s", info.getPubDate(), info.getEndDate()));
        mHomeworkDescriptionTv.setText(info.getDescription());
        mSelectClassList.clear();
        mSelectClassList.addAll(info.getClassList());
        mClassAdapter.notifyDataSetChanged();


        // Builds one document entry from the detail's document fields; its image key is taken from
        // getSoundImgKey.
        CourseDocumentInfo documentInfo = new CourseDocumentInfo();
        documentInfo.setID(info.getDocID());
        documentInfo.setName(info.getDocName());
        documentInfo.setImgKey(info.getSoundImgKey());
        mDocumentList.clear();
        // After this the list holds exactly one entry, and both adapters that share it must be
        // notified.
        mDocumentList.add(documentInfo);
        mDocumentAdapter.notifyDataSetChanged();
        mStoryAdapter.notifyDataSetChanged();


        mSelectClassList.clear();
        mSelectClassList.addAll(info.getClassList());
        mClassAdapter.notifyDataSetChanged();


        // Splits the comma-separated key string into one entry per key, so "a,b" gives two
        // training items.
        String[] split = info.getImgKeys().split(",");
        mTrainingList.clear();
        mTrainingList.addAll(Arrays.asList(split));
        mTrainingAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window's decor view, so it must run after super.onCreate
        // has had a chance to set the content view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.delete_homework_tv)
    public void onViewClicked(View view) {
        // The click is matched by view id, so other ids registered here later need their own case.
        switch (view.getId()) {
            case R.id.delete_homework_tv:
                handleDeleteHomework();
                break;
            default:
                break;
        }
    }

    private void handleDeleteHomework() {
        // The request carries the homework id and the current user's ID; on success it shows a
        // toast and finishes, and on failure the screen stays open.
        HomeWorkDao.getInstance().deleteWorkInfo(mHomeworkId, LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean>(this) {
            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                if (baseBean.isSuccess()) {
                    ToastUtils.showShort(getApplicationContext(), "删除成功");
                    finish();
                }
            }
        });
    }


}
