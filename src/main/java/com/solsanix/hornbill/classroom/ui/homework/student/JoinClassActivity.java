/*
 * Lets a student join a class by entering an invite code and their name. A tap on the join button
 * trims both fields, stops with a toast if either is empty, and sends the code, the logged-in
 * user's ID and the name to the server. On success the returned class info is converted to JSON
 * and passed to JoinClassSuccessActivity, and this screen finishes.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.JoinClassSuccess;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class JoinClassActivity extends LoginBaseActivity {

    @BindView(R.id.invite_code_et)
    EditText mInviteCodeEt;
    @BindView(R.id.student_name_et)
    EditText mStudentNameEt;
    @BindView(R.id.join_class_tv)
    TextView mJoinClassTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_class;
    }

    @Override
    protected void initWidget() {
        // The toolbar back button closes this screen without setting a result.
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("加入班级");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JoinClassActivity.this.finish();
            }
        });
    }

    @Override
    protected void startInvoke() {

    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, when the layout is in place; the fields read in
        // handleJoinClass are null before this.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.join_class_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.join_class_tv:
                handleJoinClass();
                break;
            default:
                break;
        }
    }


    /**
     * Request code 1 is the one used to open JoinClassSuccessActivity; an OK result from that
     * screen closes this one too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    finish();
                    break;
            }
        }
    }

    private void handleJoinClass() {
        // Trimmed, so a code made only of spaces counts as empty and triggers the toast.
        final String mInviteCode = mInviteCodeEt.getText().toString().trim();
        String mStudentName = mStudentNameEt.getText().toString().trim();
        // The invite code is checked before the name, so when both are blank only the code prompt
        // shows.
        if (TextUtils.isEmpty(mInviteCode)) {
            ToastUtils.showShort(getApplicationContext(), "请输入邀请码");
            return;
        }
        if (TextUtils.isEmpty(mStudentName)) {
            ToastUtils.showShort(getApplicationContext(), "请输入姓名");
            return;
        }
        // String concatenation turns the numeric user ID into its decimal text for the request.
        HomeWorkDao.getInstance().joinClass(mInviteCode, LoginManager.getInstance().getUserID() + "", mStudentName,
                new ResCallBack<BaseBean<JoinClassSuccess>>(this) {
                    @Override
                    public void onCall(BaseBean<JoinClassSuccess> baseBean, Call call, Response response) throws JSONException {
                        // On a failed result this callback does nothing, and the screen stays open
                        // with the entered text for another try.
                        if (baseBean.isSuccess()) {
                            Intent intent = new Intent(JoinClassActivity.this, JoinClassSuccessActivity.class);
                            // Gson writes the JoinClassSuccess object as JSON under the key
                            // joinClassInfo, which JoinClassSuccessActivity reads back in
                            // startInvoke.
                            intent.putExtra("joinClassInfo", new Gson().toJson(baseBean.getData()));
                            JoinClassActivity.this.startActivityForResult(intent, 1);
                            JoinClassActivity.this.finish();
                        }
                    }
                });
    }
}
