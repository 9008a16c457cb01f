/*
 * Lets a teacher write a short class notice, choose one or more of their classes and schedule a
 * send time. Each resume reloads the teacher's classes into mClassList, which SelectClassAdapter
 * displays, while the adapter's selection callbacks keep mSelectList in step. Tapping the
 * send-time row first checks that a class is selected and that text is entered, then opens a time
 * picker. Picking a time calls sendMessage, which posts the joined class ids, user id, formatted
 * time and text through HomeWorkDao and closes the screen on success.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.homework.SelectClassAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.UserBuildClass;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 老师发布班级通知
 */
public class ReleaseClassMessageActivity extends LoginBaseActivity {

    @BindView(R.id.class_rv)
    RecyclerView mClassRv;
    @BindView(R.id.set_send_time_ll)
    LinearLayout mSetSendTimeLl;
    @BindView(R.id.message_content_et)
    EditText mMessageContentEt;
    @BindView(R.id.message_content_index_tv)
    TextView messageContentIndexTv;

    /**
     * Classes shown in the list; the adapter holds this same instance, so it is refilled in place
     * rather than replaced.
     */
    private List<UserBuildClass> mClassList = new ArrayList<>();
    /**
     * Classes currently ticked; cleared on every reload and read by handleReleaseTime and
     * sendMessage.
     */
    private List<UserBuildClass> mSelectList = new ArrayList<>();
    private SelectClassAdapter mSelectClassAdapter;

    private TimePickerView mReleaseTimePicker;

    /**
     * Created in startInvoke; sendMessage formats the picked time with it, so it must be set
     * before any send.
     */
    private SimpleDateFormat mDateFormat;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_class_message;
    }

    @Override
    protected void initWidget() {

        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("发布通知");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMessageContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Counting uses trimmed text, so surrounding spaces are not counted; for example,
                // five letters plus a trailing space give 5 characters, and the hint shows 95
                // left.
                String inputStr = s.toString().trim();

                if (TextUtils.isEmpty(inputStr)) {
                    messageContentIndexTv.setText("100字以内");
                } else {
                    messageContentIndexTv.setText(String.format("您还可输入%d个字", 100 - inputStr.length()));
                }

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        mClassRv.setLayoutManager(layoutManager);

        mSelectClassAdapter = new SelectClassAdapter(this, mClassList);
        mClassRv.setAdapter(mSelectClassAdapter);
        // The adapter receives the same selection list that its callback below keeps up to date.
        mSelectClassAdapter.setSelectList(mSelectList);

        mSelectClassAdapter.setSelectChangeListener(new SelectClassAdapter.OnSelectChangeListener<UserBuildClass>() {

            @Override
            public void onSelectChange(UserBuildClass classInfo, boolean isSelect) {
                // Selecting appends the class; deselecting removes it, matched by equals, only
                // when it is present.
                if (isSelect) {
                    mSelectList.add(classInfo);
                } else {
                    if (mSelectList.contains(classInfo)) {
                        mSelectList.remove(classInfo);
                    }
                }
            }
        });
    }

    @Override
    protected void startInvoke() {

        mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Classes are reloaded on every resume. The list is cleared before adding so rows are not
        // duplicated, and the selection, which holds the replaced rows, is cleared with it.
        if (LoginManager.getInstance().isLogin()) {
            // Only a logged-in user triggers the request; the numeric user id is sent as text.
            HomeWorkDao.getInstance().getUserBuildClass("" + LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean<List<UserBuildClass>>>(this) {

                @Override
                public void onCall(BaseBean<List<UserBuildClass>> listBaseBean, Call call, Response response) throws JSONException {

                    if (listBaseBean.isSuccess()) {

                        List<UserBuildClass> data = listBaseBean.getData();

                        mClassList.clear();
                        mSelectList.clear();
                        mClassList.addAll(data);

                        mSelectClassAdapter.notifyDataSetChanged();

                    }

                }
            });
        }
    }

    @OnClick(R.id.set_send_time_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_send_time_ll:
                handleReleaseTime();
                break;
        }
    }

    /**
     * 处理发布时间
     */
    private void handleReleaseTime() {

        // Checks run in order, class selection first and then text; each failure shows a toast and
        // returns without opening the picker.
        if (mSelectList == null || mSelectList.isEmpty()) {
            ToastUtils.showShort(getApplicationContext(), "请选择发送班级");
            return;
        }

        String inputStr = mMessageContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(inputStr)) {
            ToastUtils.showShort(getApplicationContext(), "请输入消息内容");
            return;
        }

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Lenient Calendar rolls month overflow into the next year; in December, month 11 becomes
        // 12, which is January of the next year. The picker thus allows times from now up to the
        // same moment a month ahead.
        endDate.set(Calendar.MONTH, startDate.get(Calendar.MONTH) + 1);

        // The picker is rebuilt on each tap, so its range starts at the moment of that tap; year,
        // month, day, hour and minute are shown, and seconds are hidden.
        mReleaseTimePicker = new TimePickerView.Builder(ReleaseClassMessageActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sendMessage(date);
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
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

    /**
     * 发送消息
     */
    private void sendMessage(Date date) {

        // Class ids are joined with commas and no trailing comma; for example, ids 3, 7 and 9 give
        // "3,7,9".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mSelectList.size(); i++) {
            if (i == mSelectList.size() - 1) {
                builder.append(mSelectList.get(i).getID());
            } else {
                builder.append(mSelectList.get(i).getID() + ",");
            }
        }

        // Text is read again at pick time, so edits made while the picker was open are what gets
        // sent.
        String inputStr = mMessageContentEt.getText().toString().trim();

        // The time is sent in the yyyy-MM-dd HH:mm:ss pattern set up in startInvoke.
        HomeWorkDao.getInstance().addClassNotice(builder.toString(), "" + LoginManager.getInstance().getUserID(), mDateFormat.format(date), inputStr, new ResCallBack<BaseBean>(this) {

            @Override
            public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {
                // Only a successful response shows the toast and closes the screen; otherwise the
                // form stays open with its input.
                if (baseBean.isSuccess()) {
                    ToastUtils.showShort(getApplicationContext(), "发布成功");
                    finish();
                }
            }

        });

    }


}
