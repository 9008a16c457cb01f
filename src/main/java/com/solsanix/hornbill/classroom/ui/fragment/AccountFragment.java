/*
 * Shows the signed-in user's profile on the account tab and sends taps on its rows to other
 * screens. On every onResume it reads the current user from LoginManager. It then either fills the
 * header through setUserInfoData or resets it to a logged-out look. Taps go through onViewClicked,
 * which first asks modelCheckLogin whether the target needs a login; if it does and nobody is
 * signed in, the login screen opens instead. The share row builds a web-link share and shows a
 * single dialog that is kept for the fragment's lifetime.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sina.weibo.sdk.utils.LogUtil;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.usercenter.AboutUsActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.DownloadCenterActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.EditUserInfoActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.HelpAndFeedActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.LoginActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.MessageCenterActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.MyClassActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.SettingActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.TuDouFamilyActivity;
import com.solsanix.hornbill.classroom.widget.CircleImageView;
import com.solsanix.hornbill.classroom.widget.dialog.ShareDialog;
import com.solsanix.hornbill.classroom.widget.dialog.UserCenterShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AccountFragment extends BaseFragment {

    @BindView(R.id.user_center_icon_iv)
    CircleImageView mUserCenterIconIv;
    @BindView(R.id.user_center_icon_rl)
    RelativeLayout mUserCenterIconRl;
    @BindView(R.id.user_center_name_tv)
    TextView mUserCenterNameTv;
    @BindView(R.id.user_center_gender_iv)
    ImageView mUserCenterGenderIv;
    @BindView(R.id.user_center_user_id_tv)
    TextView mUserCenterUserIdTv;
    @BindView(R.id.user_center_edit_tv)
    TextView mUserCenterEditTv;
    @BindView(R.id.user_center_class_rl)
    RelativeLayout mUserCenterClassRl;
    @BindView(R.id.user_center_download_rl)
    RelativeLayout mUserCenterDownloadRl;
    @BindView(R.id.user_center_message_rl)
    RelativeLayout mUserCenterMessageRl;
    @BindView(R.id.user_center_family_rl)
    RelativeLayout mUserCenterFamilyRl;
    @BindView(R.id.user_center_share_rl)
    RelativeLayout mUserCenterShareRl;
    @BindView(R.id.user_center_about_us_rl)
    RelativeLayout mUserCenterAboutUsRl;
    @BindView(R.id.user_center_help_rl)
    RelativeLayout mUserCenterHelpRl;
    @BindView(R.id.user_center_setting_rl)
    RelativeLayout mUserCenterSettingRl;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Copy of LoginManager's user taken on the latest onResume; null means nobody is signed in.
     */
    private UserInfo mUserInfo;
    /**
     * Created on the first share tap and reused by every later one.
     */
    private UserCenterShareDialog mShareDialog;

    private String TAG = "AccountFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId, so binding must come after this
        // call to find the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the header reflects edits or a login made in
        // screens opened from here.
        mUserInfo = LoginManager.getInstance().getUserInfo();
        if (mUserInfo != null)
            setUserInfoData(mUserInfo);
        else {
            // The views keep the previous user's values between resumes, so the logged-out state
            // resets icon, name, gender and ID label explicitly.
            mUserCenterIconIv.setImageResource(R.mipmap.icon);
            mUserCenterGenderIv.setImageDrawable(null);
            mUserCenterNameTv.setText(GAPP.Empty);
            mUserCenterUserIdTv.setText("未登录");
        }
    }

    @Override
    protected void startInvoke() {
    }

    /**
     * 设置用户信息
     */
    public void setUserInfoData(UserInfo info) {
        // With no image key the icon is left as it is, for example the default set while logged
        // out or an earlier user's picture.
        if (!TextUtils.isEmpty(info.getHeadImgKey())){
            GlideImgManager.glideLoaderApi(getContext(), "http://images.example/" + info.getHeadImgKey(), mUserCenterIconIv);
        }
        mUserCenterNameTv.setText(info.getNickName());
        // The numeric ID is shown with a prefix, so an ID of 42 becomes "ID: 42".
        mUserCenterUserIdTv.setText(String.format("ID: %d", info.getID()));

        // Only 1 and 0 map to an icon; any other value leaves whatever gender image was set
        // before.
        if (info.getGender() == 1) {
            mUserCenterGenderIv.setImageResource(R.mipmap.icon_gender_boy);
        } else if (info.getGender() == 0) {
            mUserCenterGenderIv.setImageResource(R.mipmap.icon_gender_girl);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references ButterKnife bound to this view, since the fragment can outlive its
        // view.
        unbinder.unbind();
    }

    @OnClick({R.id.user_center_edit_tv, R.id.user_center_class_rl,
            R.id.user_center_download_rl, R.id.user_center_message_rl, R.id.user_center_icon_iv,
            R.id.user_center_name_tv, R.id.user_center_gender_iv, R.id.user_center_user_id_tv,
            R.id.user_center_family_rl, R.id.user_center_share_rl, R.id.user_center_help_rl,
            R.id.user_center_about_us_rl, R.id.user_center_setting_rl})
    public void onViewClicked(View view) {
        // modelCheckLogin returns false only after it has already opened the login screen, so
        // nothing else happens for that tap.
        if (modelCheckLogin(view.getId())) {
            Intent intent;
            switch (view.getId()) {
                // Tapping either the edit label or the avatar opens the same edit screen.
                case R.id.user_center_edit_tv:
                case R.id.user_center_icon_iv:
                    intent = new Intent(getActivity(), EditUserInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_class_rl:
                    intent = new Intent(getActivity(), MyClassActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_download_rl:
                    intent = new Intent(getActivity(), DownloadCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_message_rl:
                    intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_family_rl:
                    intent = new Intent(getActivity(), TuDouFamilyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_share_rl:
                    handleShare();
                    break;
                case R.id.user_center_about_us_rl:
                    intent = new Intent(getActivity(), AboutUsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_help_rl:
                    intent = new Intent(getActivity(), HelpAndFeedActivity.class);
                    startActivity(intent);
                    break;
                case R.id.user_center_setting_rl:
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }

    /**
     * 检查登录状态
     */
    private boolean modelCheckLogin(int clickId) {
        // Defaults to allowing the tap; only the five ids below need a signed-in user, so rows
        // such as download, family, share, about and help open without one.
        boolean isPerform = true;
        switch (clickId) {
            case R.id.user_center_icon_iv:
            case R.id.user_center_edit_tv:
            case R.id.user_center_class_rl:
            case R.id.user_center_message_rl:
            case R.id.user_center_setting_rl:
                if (!LoginManager.getInstance().isLogin()) {
                    isPerform = false;
                    // The login screen is opened here as a side effect, so callers must not open
                    // it again.
                    LoginActivity.gotoLoginActivity(getContext());
                }
                break;
        }
        return isPerform;
    }

    /**
     * 处理分享事件
     */
    private void handleShare() {
        String aboutUsUrl = "http://service.example/appaboutus.html";
        // The shared link points to the about-us page, with a remote logo as thumbnail and a fixed
        // title and description.
        UMWeb web = new UMWeb(aboutUsUrl);
        web.setThumb(new UMImage(getContext(), "http://service.example/Resource/logo.png"));
        web.setTitle("关于我们");
        web.setDescription("禾苗教育，始终坚持“故事+教育”的发展理念，将幼小衔接大课堂与禾苗智能课堂形成线上线下紧密融合的模式，用科技成就更好的幼师！");
        // The ShareAction and result listener are attached only when the dialog is first built;
        // later calls build a new UMWeb but show the existing dialog with the first action.
        if (mShareDialog == null) {
            mShareDialog = new UserCenterShareDialog(getActivity());
            ShareAction action = new ShareAction(getActivity()).withMedia(web);
            // The listener only logs the outcome; success, failure and cancel are not shown to the
            // user.
            mShareDialog.share(action, new ShareDialog.OnshareResultListener() {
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
        mShareDialog.show();
    }

}
