/*
 * Shows the result of creating a class and lets the teacher view it or invite students.
 * startInvoke reads the class ID passed in the intent and fetches the class info, and setClassInfo
 * fills the four labels. setClassInfo also stores the teacher name and invite code that the invite
 * button needs. The invite button builds a share link from those two values and shows a
 * ShareDialog that is created once and reused.
 */
package com.solsanix.hornbill.classroom.ui.homework.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.classinfo.ClassInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.HomeWorkDao;
import com.solsanix.hornbill.classroom.ui.base.LoginBaseActivity;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

//创建班级成功
public class CreateClassSuccessActivity extends LoginBaseActivity {

    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.class_code_tv)
    TextView classCodeTv;
    @BindView(R.id.invite_code_tv)
    TextView inviteCodeTv;
    @BindView(R.id.look_class_info_tv)
    TextView lookClassInfoTv;
    @BindView(R.id.invite_join_tv)
    TextView inviteJoinTv;

    /**
     * Tag for the share result log lines.
     */
    private String TAG = "CreateClassSuccessActivity";
    private ShareDialog mShareDialog;
    private String mClassId;
    /**
     * Invite code from the class info; it stays null until the fetch succeeds, and the invite tap
     * checks it.
     */
    private String classCode;
    private String teacherName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_class_success;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("创建成功");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void startInvoke() {
        // The ID arrives as a String extra; if it is missing or empty, no request is made and the
        // labels stay at their layout defaults.
        mClassId = getIntent().getStringExtra("classId");
        if (!TextUtils.isEmpty(mClassId)) {
            HomeWorkDao.getInstance().getClassInfo(mClassId, new ResCallBack<BaseBean<ClassInfo>>(this) {
                @Override
                public void onCall(BaseBean<ClassInfo> classInfoBaseBean, Call call, Response response)
                        throws JSONException {
                    // A failed response leaves the fields null, so the invite button keeps doing
                    // nothing.
                    if (classInfoBaseBean.isSuccess()) {
                        //显示数据
                        setClassInfo(classInfoBaseBean.getData());
                    }
                }
            });
        }
    }

    //设置班级信息
    private void setClassInfo(ClassInfo data) {
        // teacherName and classCode are kept in fields so the invite link can be built later,
        // after this callback returns.
        teacherName = data.getTName();
        classCode  = data.getInvCode();
        schoolNameTv.setText(String.format("学校名称: %s", data.getSName()));
        classNameTv.setText(String.format("班级名称: %s", data.getName()));
        // The "class code" label shows the class ID, while the invite code label below shows
        // getInvCode.
        classCodeTv.setText(String.format("班级码:  %s", data.getID()));
        inviteCodeTv.setText(String.format("邀请码:  %s", data.getInvCode()));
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

    @OnClick({R.id.look_class_info_tv, R.id.invite_join_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看班级
            case R.id.look_class_info_tv:
                // Passes mClassId on as it was received, so the detail screen gets the same String
                // ID, or null if none was passed in.
                Intent intent = new Intent(this, TeacherClassDetailActivity.class);
                intent.putExtra("classId", mClassId);
                startActivity(intent);
                break;
            //邀请学生加入班级
            case R.id.invite_join_tv:
                // Before getClassInfo succeeds there is no code to invite with, and the tap does
                // nothing.
                if (TextUtils.isEmpty(classCode)) {
                    break;
                }
                //创建分享实体
                UMWeb umWeb = new UMWeb(String.format("http://share.example/HornbillClass/JoinClass.html?tname=%1$s" +
                        "&tcode=%2$s", teacherName, classCode));
                umWeb.setThumb(new UMImage(this, "http://res.example/Resource/logo.png"));
                // The teacher name is put in front of the fixed invitation text to make the share
                // title.
                umWeb.setTitle(teacherName + "老师邀请你加入犀鸟课堂的新班级");
                umWeb.setDescription("星桥教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与星桥智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");

                //只创建一次分享弹窗
                if (mShareDialog == null) {
                    // The dialog and its ShareAction are built on the first tap only, once the
                    // class info has come. Later taps reshow it with the media from that first tap.
                    mShareDialog = new ShareDialog(this);
                    //启动分享
                    mShareDialog.share(new ShareAction(this).withMedia(umWeb),
                            new ShareDialog.OnshareResultListener() {
                            @Override
                            public void onResult(int shareType) {
                                LogUtil.d(TAG, "分享成功");
                            }

                            @Override
                            public void onError(int shareType) {
                                LogUtil.d(TAG, "分享失败");
                            }

                            @Override
                            public void onCancle(int shareType) {
                                LogUtil.d(TAG, "分享取消");
                            }
                        });
                }
                // Runs on every tap that gets past the classCode check, showing either the dialog
                // just built or the one kept from an earlier tap.
                mShareDialog.show();
                break;
        }
    }
}
