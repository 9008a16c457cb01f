/*
 * Lists class notices for the logged-in user. initWidget sets up the toolbar, a PagerHelper and a
 * RecyclerView whose adapter shares mMessageList. startInvoke then requests one page of notices
 * using the current user id and the helper's page index and size. A successful response refills
 * the shared list in place and notifies the adapter; an unsuccessful one leaves the list as it
 * was.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.StudentClassMessageAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassNoticeList;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StudentClassMessageActivity extends LoginBaseActivity {
    @BindView(R.id.class_message_rv)
    RecyclerView mMessageRv;
    private StudentClassMessageAdapter mMessageAdapter;
    /**
     * The adapter holds this same instance, so updates must change its contents rather than
     * reassign the field.
     */
    private List<ClassNoticeList> mMessageList = new ArrayList<>();

    private PagerHelper pagerHelper;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_class_message;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("班级通知");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // startInvoke reads the page index and size from this helper. Only the helper's current
        // page is ever requested here.
        pagerHelper = new PagerHelper(this, 1, 100);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false);
        mMessageRv.setLayoutManager(layoutManager);
        mMessageAdapter = new StudentClassMessageAdapter(this,mMessageList);
        mMessageRv.setAdapter(mMessageAdapter);



    }

    @Override
    protected void startInvoke() {
        // The numeric user id is sent in its string form, together with the paging values from
        // pagerHelper.
        HomeWorkDao.getInstance().getClassNoticeList(String.valueOf(LoginManager.getInstance().getUserID()), pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<ClassNoticeList>>>(StudentClassMessageActivity.this) {
            @Override
            public void onCall(BaseBean<List<ClassNoticeList>> listBaseBean, Call call, Response response) throws JSONException {

                if (listBaseBean.isSuccess()) {
                    // The list is replaced rather than appended to, so only the rows from the
                    // latest successful response are shown.
                    mMessageList.clear();
                    mMessageList.addAll(listBaseBean.getData());
                    mMessageAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mMessageRv to the RecyclerView in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }
}
