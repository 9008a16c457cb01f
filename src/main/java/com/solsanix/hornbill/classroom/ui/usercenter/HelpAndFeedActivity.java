/*
 * Shows a feedback form and a paged list of common questions on one screen. initWidget sets up the
 * toolbar, the character counter and the list. startInvoke then connects pull-to-refresh and
 * load-more to queryData and requests the first page. Each page that arrives is appended to
 * mQuestionInfoList, which is the list the adapter was built with, so the screen changes by
 * clearing or filling that list and then calling notifyDataSetChanged. Submitting checks the
 * question and the optional phone number before saveFeedBack posts them.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.NormalQuestionAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.QuestionInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.utils.RegexUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class HelpAndFeedActivity extends BaseActivity {

    @BindView(R.id.question_input_et)
    EditText mQuestionInputEt;
    @BindView(R.id.question_input_index_tv)
    TextView mQuestionInputIndexTv;
    @BindView(R.id.question_input_phone_et)
    EditText mQuestionInputPhoneEt;
    @BindView(R.id.normal_question_rv)
    RecyclerView mNormalQuestionRv;

    private NormalQuestionAdapter mQuestionAdapter;
    /**
     * Handed to the adapter in initWidget. queryData appends to it and onRefresh clears it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<QuestionInfo> mQuestionInfoList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Holds the paging state: the page index and size sent to getFaqAll, and whether the current
     * request is a refresh or a load-more.
     */
    private PagerHelper pagerHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help_and_feed;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("帮助与反馈");
        toolbarUtil.setRightText("提交");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit handler. The question must be non-blank after trimming. The phone field may be
        // left empty, but any text in it must pass isMobileExact, or the feedback is not sent.
        toolbarUtil.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionStr = mQuestionInputEt.getText().toString().trim();
                if (TextUtils.isEmpty(questionStr)) {
                    ToastUtils.showLong(getApplicationContext(), "请输入您的问题");
                    return;
                }
                String inputphone = mQuestionInputPhoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(inputphone) || RegexUtils.isMobileExact(inputphone)) {
                    saveFeedBack();
                } else {
                    ToastUtils.showLong(getApplicationContext(), "请输入正确手机号");
                }
            }
        });
        //监听输入的字数
        mQuestionInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters, so "  hello " gives 300 - 5 = 295 remaining. A blank
                // field brings back the 300-limit hint.
                String inputStr = s.toString().trim();
                if (TextUtils.isEmpty(inputStr)) {
                    mQuestionInputIndexTv.setText("300字以内");
                } else {
                    mQuestionInputIndexTv.setText(String.format("您还可输入%d个字", 300 - inputStr.length()));
                }
            }
        });

        pagerHelper = new PagerHelper(this);
        // Custom pull header set on the refresh layout in place of its default one.
        RefreshView headerView = new RefreshView(this);
        //刷新控件
        refreshLayout.setHeaderView(headerView);

        // Vertical, non-reversed list of common questions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mNormalQuestionRv.setLayoutManager(layoutManager);
        mQuestionAdapter = new NormalQuestionAdapter(getApplicationContext(), mQuestionInfoList);
        mNormalQuestionRv.setAdapter(mQuestionAdapter);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void startInvoke() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down empties the shown questions and resets paging before querying again,
                // so the first page replaces the old entries instead of being added to them.
                mQuestionInfoList.clear();
                mQuestionAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // loadMore decides whether another page may be fetched. When it refuses, the
                // footer is closed at once so the load-more indicator does not stay open.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
        // First page load when the screen opens.
        queryData();
    }

    /**
     * 查询所有问题
     */
    private void queryData() {
        // Requests one page using the helper's current index and size. Both the success path and
        // the error path end by closing either the refresh header or the load-more footer.
        UserCenterDao.getInstance().getFaqAll(pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<QuestionInfo>>>(this) {
            @Override
            public void onCall(BaseBean<List<QuestionInfo>> listBaseBean, Call call, Response response) throws JSONException {
                List<QuestionInfo> mList = listBaseBean.getData();
                // A null or empty page adds nothing to the list.
                if (mList != null && mList.size() > 0) {
                    mQuestionInfoList.addAll(mList);
                    mQuestionAdapter.notifyDataSetChanged();
                }
                // loadFinish receives the number of items returned (0 for a null list). When it
                // returns true the refresh header is closed; otherwise the load-more footer is
                // closed.
                if (pagerHelper.loadFinish(mList == null ? 0 : mList.size())) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // After the base error handling, isRefresh selects which indicator to close.
                super.onError(call, response, e);
                if (pagerHelper.isRefresh()) {
                    refreshLayout.finishRefreshing();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }


    /**
     * 保存反馈记录
     */
    private void saveFeedBack() {
        // Sends String.valueOf(0) as the first argument, followed by the question and phone texts
        // as they appear in the fields.
        UserCenterDao.getInstance().setFeedBack(String.valueOf(0), mQuestionInputEt.getText().toString(),
                mQuestionInputPhoneEt.getText().toString(), new ResCallBack<BaseBean<String>>(this) {
                    @Override
                    public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                        // Both fields are cleared only on a non-null, successful response, so a
                        // failed submit keeps the user's text for another try.
                        if (null != stringBaseBean && stringBaseBean.isSuccess()) {
                            mQuestionInputEt.setText("");
                            mQuestionInputPhoneEt.setText("");
                            ToastUtils.showLong(HelpAndFeedActivity.this, "反馈成功");
                        } else {
                            ToastUtils.showLong(HelpAndFeedActivity.this, "反馈失败");
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through HelpAndFeedActivity_ViewBinding. They stay null until
        // this call.
        ButterKnife.bind(this);
    }
}
