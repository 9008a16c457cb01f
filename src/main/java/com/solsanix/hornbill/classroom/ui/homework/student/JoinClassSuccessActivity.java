/*
 * Shows the school name, class name, class ID and invite code of a class the student just joined.
 * It reads them from the JSON string that JoinClassActivity puts in the joinClassInfo extra. Both
 * the toolbar back button and the finish button set RESULT_OK before closing, which
 * JoinClassActivity's onActivityResult takes as its cue to finish as well.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.classinfo.JoinClassSuccess;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;

public class JoinClassSuccessActivity extends LoginBaseActivity {

    @BindView(R.id.school_name_tv)
    TextView mSchoolNameTv;
    @BindView(R.id.class_name_tv)
    TextView mClassNameTv;
    @BindView(R.id.class_code_tv)
    TextView mClassCodeTv;
    @BindView(R.id.invite_code_tv)
    TextView mInviteCodeTv;
    @BindView(R.id.finish_tv)
    TextView mFinishTv;

    /**
     * Null unless the extra held a non-empty JSON string.
     */
    private JoinClassSuccess mClassInfo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_success;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("加入成功");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty Intent carries no data; the caller checks only the result code.
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    protected void startInvoke() {
        String classInfoJson = getIntent().getStringExtra("joinClassInfo");
        // A missing or empty extra leaves all four text views at their layout defaults.
        if (!TextUtils.isEmpty(classInfoJson)) {
            mClassInfo = new Gson().fromJson(classInfoJson, JoinClassSuccess.class);
            mSchoolNameTv.setText(mClassInfo.getSName());
            mClassNameTv.setText(mClassInfo.getName());
            mInviteCodeTv.setText(mClassInfo.getInvCode());
            // The class ID fills the field bound as the class code.
            mClassCodeTv.setText(mClassInfo.getID());
        }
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

    @OnClick({R.id.finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_tv:
                // Same result as the toolbar back button, so both exits signal the opener the same
                // way.
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
                break;
        }
    }
}
