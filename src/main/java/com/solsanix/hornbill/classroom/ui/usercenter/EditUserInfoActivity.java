/*
 * Shows the logged-in user's profile and lets the user edit it. Each text row opens its own
 * editing screen, while the head icon goes through a photo flow handled here. onResume re-reads
 * the user from LoginManager and fills the views, so changes made on the editing screens appear on
 * return. Tapping the icon shows a dialog whose choice starts camera capture or gallery picking.
 * TakePhoto crops and compresses the image, and takeSuccess uploads it through OSSManager. Only
 * after the upload succeeds does savePhoto send the new key to the server, store it in
 * LoginManager and reload the icon.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.net.oss.OSSManager;
import com.solsanix.hornbill.classroom.net.oss.OssRequestCallback;
import com.solsanix.hornbill.classroom.utils.ToastUtils;
import com.solsanix.hornbill.classroom.utils.ToolbarSetting;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.CircleImageView;
import com.solsanix.hornbill.classroom.widget.dialog.ModifyUserHeadIconDialog;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Extends TakePhotoActivity so that getTakePhoto() and the takeSuccess, takeFail and takeCancel
 * callbacks are available; the crop and compress pipeline reports back through those overrides.
 */
public class EditUserInfoActivity extends TakePhotoActivity {

    @BindView(R.id.user_info_name_rl)
    RelativeLayout mUserInfoNameRl;
    @BindView(R.id.user_info_gender_iv)
    ImageView mUserInfoGenderIv;
    @BindView(R.id.user_info_gender_tv)
    TextView mUserInfoGenderTv;
    @BindView(R.id.user_info_gender_rl)
    RelativeLayout mUserInfoGenderRl;
    @BindView(R.id.user_info_sign_name_tv)
    TextView mUserInfoSignNameTv;
    @BindView(R.id.user_info_sign_name_rl)
    RelativeLayout mUserInfoSignNameRl;
    @BindView(R.id.user_info_school_tv)
    TextView mUserInfoSchoolTv;
    @BindView(R.id.user_info_school_rl)
    RelativeLayout mUserInfoSchoolRl;
    @BindView(R.id.user_info_address_tv)
    TextView mUserInfoAddressTv;
    @BindView(R.id.user_info_address_rl)
    RelativeLayout mUserInfoLocationRl;
    @BindView(R.id.user_info_head_icon_iv)
    CircleImageView mUserInfoHeadIconIv;
    @BindView(R.id.user_info_nick_name_tv)
    TextView mUserInfoNickNameTv;
    protected ToolbarSetting toolbarUtil;

    /**
     * Created on the first icon tap and reused afterwards, so its listener is attached once;
     * takeSuccess dismisses it if it exists.
     */
    private ModifyUserHeadIconDialog mModifyHeaderIconDialog;
    private UserInfo mUserInfo;
    /**
     * File URI of the latest target set in openImageType; each pick overwrites it, and the
     * dialog's view option (code 3) reads it.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView because it looks up the bound views in the
        // inflated layout, and initWidget needs the toolbar from that same layout.
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        initWidget();
        startInvoke();
    }

    protected void initWidget() {
        toolbarUtil = new ToolbarSetting(((Toolbar) findViewById(R.id.tool_bar)), this);
        if (toolbarUtil != null) {
            toolbarUtil.setTitle("编辑资料");
            toolbarUtil.setLeftBack();
            toolbarUtil.setLeftClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * Empty hook called at the end of onCreate.
     */
    protected void startInvoke() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so edits saved by the Modify screens show when
        // the user comes back; a null user leaves the views as they were.
        mUserInfo = LoginManager.getInstance().getUserInfo();
        if (mUserInfo != null) {
            setUserInfoData(mUserInfo);
        }
    }

    /**
     * One handler for all six clickable views; the binding class routes clicks here through
     * debounced listeners, and the switch dispatches by view id.
     */
    @OnClick({R.id.user_info_head_icon_iv, R.id.user_info_name_rl, R.id.user_info_gender_rl, R.id.user_info_sign_name_rl, R.id.user_info_school_rl, R.id.user_info_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_head_icon_iv:
                if (mModifyHeaderIconDialog == null) {
                    mModifyHeaderIconDialog = new ModifyUserHeadIconDialog(this);
                    mModifyHeaderIconDialog.setOnModifyHeaderIconListener(new ModifyUserHeadIconDialog.OnModifyHeadIconListener() {
                        @Override
                        public void onModifyType(int type) {
                            // Dialog codes map to openImageType codes: 1 captures with the camera
                            // (openImageType(1)), 2 picks from the gallery (openImageType(0)) and
                            // 3 views the current image. Any other code is ignored and the dialog
                            // stays open.
                            switch (type) {
                                case 1:
                                    openImageType(1);
                                    break;
                                case 2:
                                    openImageType(0);
                                    break;
                                case 3:
                                    // The viewer opens only if a photo target has been set in this
                                    // activity instance; the dialog closes either way.
                                    if (imageUri != null && !TextUtils.isEmpty(imageUri.getPath())) {
                                        UserPhotoShow.goToUserPhotoShow(EditUserInfoActivity.this, imageUri.getPath());
                                    }
                                    mModifyHeaderIconDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                mModifyHeaderIconDialog.show();
                break;
            case R.id.user_info_name_rl:
                // No extras are passed; when the screen finishes, onResume reloads LoginManager's
                // user to refresh these views.
                Intent intent = new Intent(this, ModifyNameActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info_gender_rl:
                intent = new Intent(this, ModifyGenderActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info_sign_name_rl:
                intent = new Intent(this, ModifySignNameActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info_school_rl:
                intent = new Intent(this, ModifySchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.user_info_address_rl:
                intent = new Intent(this, ModifyAddressActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setUserInfoData(UserInfo userInfo) {
        mUserInfoNickNameTv.setText(userInfo.getNickName());
        // Gender code 1 sets the male label and icon and 0 the female ones; any other value leaves
        // both views as they were.
        if (userInfo.getGender() == 1) {
            mUserInfoGenderTv.setText("男");
            mUserInfoGenderIv.setImageResource(R.mipmap.icon_gender_boy);
        } else if (userInfo.getGender() == 0) {
            mUserInfoGenderTv.setText("女");
            mUserInfoGenderIv.setImageResource(R.mipmap.icon_gender_girl);
        }
        mUserInfoSignNameTv.setText(userInfo.getPersonalSign());
        mUserInfoSchoolTv.setText(userInfo.getSchool());
        mUserInfoAddressTv.setText(userInfo.getAddress());
        // The icon loads only when a head image key exists; the URL is the fixed host prefix plus
        // the key, the same form savePhoto uses after an upload.
        if (!TextUtils.isEmpty(userInfo.getHeadImgKey())) {
            GlideImgManager.glideLoaderApi(this, "http://cdn-share.example/" + userInfo.getHeadImgKey(), mUserInfoHeadIconIv);

        }
    }

    private void openImageType(int type) {
        // Each pick gets a new file named by the current time in milliseconds plus .jpg in the app
        // images directory. Missing parent directories are created first so TakePhoto can write
        // there.
        File file = new File(Utils.getAppImagesDir(getApplicationContext()).getAbsolutePath(),
                System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        TakePhoto takePhoto = getTakePhoto();
        configCompress(takePhoto);//压缩配置
        configTakePhotoOption(takePhoto);//相册配置
        // Type 0 picks from the gallery and type 1 captures; any other value prepares the file and
        // options but starts nothing.
        if (type == 0) {//从相册选
            takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
        } else if (type == 1) {
            takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
        }
    }

    private CropOptions getCropOptions() {
        int height=480;
        int width=480;
        boolean withWonCrop=false;
        CropOptions.Builder builder = new CropOptions.Builder();
        // Aspect 480:480 gives a square 1:1 crop; setWithOwnCrop(false) turns off the library's
        // built-in cropper.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }
    private void configCompress(TakePhoto takePhoto){
        int maxSize= 100;
        int height=480;
        int width=480;
        CompressConfig config;
        // Size cap is 100 * 1024 = 102400 bytes, and the pixel cap is the longer side, max(480,
        // 480) = 480. enableReserveRaw(true) keeps the uncompressed file as well.
        config=new CompressConfig.Builder().setMaxSize(maxSize*1024).setMaxPixel(width >= height? width :height).enableReserveRaw(true).create();
        takePhoto.onEnableCompress(config,true);
    }
    private void configTakePhotoOption(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        // Uses the system gallery rather than the library's own picker.
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    @Override
    public void takeCancel() {
        // Cancel and failure only defer to the base class, so the dialog stays open and nothing is
        // uploaded.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (mModifyHeaderIconDialog != null) {
            mModifyHeaderIconDialog.dismiss();
        }
        // Only the last image's compressed path is uploaded; a null or empty result just closes
        // the dialog.
        if (result != null && result.getImages() != null && result.getImages().size() > 0) {
            final String localFilePath = result.getImages().get(result.getImages().size() - 1).getCompressPath();
            String type = Utils.getExtensionName(localFilePath);
            // The key is a fixed folder prefix, then a name from Utils.generateName(), then the
            // extension taken from the local path, so the stored key keeps the file's type.
            final String newFileKey = "EduBox/UserHead/" + Utils.generateName() + type;
            OSSManager mOSSManager = new OSSManager(this);
            // The upload runs asynchronously, and the profile is updated only from upSuccess,
            // after the file has reached storage.
            mOSSManager.postAsyncImage("tudo-share", newFileKey, localFilePath, new OssRequestCallback() {
                @Override
                public void upSuccess() {
                    //保存信息
                    savePhoto(newFileKey);
                }
            });
        }
    }

    private void savePhoto(final String ossKey) {
        // Sends the key along with the current user id. On success the key is cached in
        // LoginManager, so later onResume calls show the new icon, and the icon reloads at once. A
        // failure response shows its message in a toast; a null body does nothing.
        UserCenterDao.getInstance().updateUserHeadImgKey(ossKey, LoginManager.getInstance().getUserID(), new ResCallBack<BaseBean<String>>(this) {

            @Override
            public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                if (stringBaseBean != null && stringBaseBean.isSuccess()) {
                    LoginManager.getInstance().setHeadImgKey(ossKey);
                    GlideImgManager.glideLoaderApi(EditUserInfoActivity.this, "http://cdn-share.example/" + ossKey, mUserInfoHeadIconIv);
                } else if (stringBaseBean != null) {
                    ToastUtils.showToast(EditUserInfoActivity.this, stringBaseBean.getMsg());
                }
            }
        });
    }

}
