/*
 * Lets a teacher pick a course document and returns it to the caller as JSON. On start it loads
 * two option lists, document categories and age categories, into three-column grids. Picking an
 * item in either grid records that choice and, once both are set, fetches the matching documents
 * into the bottom list. Tapping a document sets RESULT_OK with the document under "documentInfo"
 * and closes the screen. Each adapter is given a list owned here, so updates clear and refill that
 * same list and then notify.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.CourseDocumentAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.SelectAgeCategoryAdapter;
import com.solsanix.hornbill.classroom.adapter.homework.SelectCourseCategoryAdpater;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseAgeCategory;
import com.solsanix.hornbill.classroom.entity.homework.CourseDocumentInfo;
import com.solsanix.hornbill.classroom.entity.homework.WorkDocTypeInfo;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 老师端，选择课程
 */
public class SelectCourseActivity extends LoginBaseActivity {
    @BindView(R.id.course_category_rv)
    RecyclerView mCourseCategoryRv;
    @BindView(R.id.age_category_rv)
    RecyclerView mAgeCategoryRv;
    @BindView(R.id.course_document_rv)
    RecyclerView mCourseDocumentRv;

    private SelectCourseCategoryAdpater mCourseCategoryAdapter;
    private SelectAgeCategoryAdapter mAgeCategoryAdapter;
    private CourseDocumentAdapter mDocumentAdapter;

    /**
     * The current choices. Both start null and change only on a tap, and handleWorkDocList does
     * nothing while either is still null.
     */
    private WorkDocTypeInfo mSelectCategory;
    private CourseAgeCategory mSelectAgeCategory;

    /**
     * These lists are handed to the adapters at construction, so they are changed in place and
     * never reassigned. A new list object would leave an adapter still showing the old one.
     */
    private List<WorkDocTypeInfo> mCategoryList = new ArrayList<>();
    private List<CourseDocumentInfo> mDocumentList = new ArrayList<>();
    private List<CourseAgeCategory> mAgeCategoryList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_course;
    }

    @Override
    protected void initWidget() {
        // Back only finishes the screen without setting a result, so the caller receives
        // RESULT_CANCELED and no document.
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("选择课时");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Three items per row, growing downward.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mCourseCategoryRv.setLayoutManager(layoutManager);
        mCourseCategoryAdapter = new SelectCourseCategoryAdpater(this, mCategoryList);
        mCourseCategoryAdapter.setmItemClickListener(new OnItemClickListener<WorkDocTypeInfo>() {
            @Override
            public void onItemClick(WorkDocTypeInfo courseCategoryBean, int position) {
                // Each tap replaces the earlier category and reloads the documents. For example,
                // changing category when an age is already chosen fetches again at once.
                mSelectCategory = courseCategoryBean;
                handleWorkDocList();
            }
        });
        mCourseCategoryRv.setAdapter(mCourseCategoryAdapter);


        GridLayoutManager ageLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mAgeCategoryRv.setLayoutManager(ageLayoutManager);
        mAgeCategoryAdapter = new SelectAgeCategoryAdapter(this, mAgeCategoryList);
        mAgeCategoryAdapter.setItemClickListener(new OnItemClickListener<CourseAgeCategory>() {
            @Override
            public void onItemClick(CourseAgeCategory courseAgeCategory, int position) {
                mSelectAgeCategory = courseAgeCategory;
                handleWorkDocList();
            }
        });
        mAgeCategoryRv.setAdapter(mAgeCategoryAdapter);

        LinearLayoutManager documentLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCourseDocumentRv.setLayoutManager(documentLayoutManger);
        mDocumentAdapter = new CourseDocumentAdapter(this, mDocumentList);
        mCourseDocumentRv.setAdapter(mDocumentAdapter);

        mDocumentAdapter.setItemClickListener(new OnItemClickListener<CourseDocumentInfo>() {
            @Override
            public void onItemClick(CourseDocumentInfo courseDocumentInfo, int position) {
                // The caller must read the "documentInfo" extra and parse the JSON back into a
                // document object.
                Intent intent = new Intent();
                intent.putExtra("documentInfo", new Gson().toJson(courseDocumentInfo));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Requests only page 1, at most 20 documents, for the current category and age pair, passing
     * both IDs as strings. A successful response replaces the whole list. On an unsuccessful one
     * nothing changes, so the documents from the previous pair stay visible.
     */
    private void handleWorkDocList(){
        if (mSelectCategory == null || mSelectAgeCategory == null){
            return;
        }
        HomeWorkDao.getInstance().getWorkDocList("" + mSelectCategory.getID(),
                "" + mSelectAgeCategory.getID(), 1, 20, new ResCallBack<BaseBean<List<CourseDocumentInfo>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseDocumentInfo>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean.isSuccess()){
                    mDocumentList.clear();
                    mDocumentList.addAll(listBaseBean.getData());
                    mDocumentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Starts both option requests independently. Each result fills its own list and adapter, so
     * the order in which they return does not matter.
     */
    @Override
    protected void startInvoke() {
        HomeWorkDao.getInstance().getWorkDocTypeInfo(new ResCallBack<BaseBean<List<WorkDocTypeInfo>>>(this) {
            @Override
            public void onCall(BaseBean<List<WorkDocTypeInfo>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean.isSuccess()) {
                    mCategoryList.clear();
                    mCategoryList.addAll(listBaseBean.getData());
                    mCourseCategoryAdapter.notifyDataSetChanged();
                }
            }
        });

        CourseHomeDao.getInstance().getAgeCategory(new ResCallBack<BaseBean<List<CourseAgeCategory>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseAgeCategory>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean.isSuccess()){
                    mAgeCategoryList.clear();
                    mAgeCategoryList.addAll(listBaseBean.getData());
                    mAgeCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView list fields from this activity's views.
        ButterKnife.bind(this);
    }
}
