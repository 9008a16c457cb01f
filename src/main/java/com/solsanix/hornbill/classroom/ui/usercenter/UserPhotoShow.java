/*
 * Shows a user's photo full size under a toolbar with a back button. goToUserPhotoShow passes the
 * URL as the "photoUrl" extra, initWidget stores it and wires the back button, and startInvoke
 * hands it to GlideImgManager for userPhotoIv. startInvoke relies on photoUrl having been set by
 * initWidget.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

/**
 * 用户头像展示
 */
public class UserPhotoShow extends BaseActivity {
    @BindView(R.id.user_photo_iv)
    ImageView userPhotoIv;
    private String photoUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_photo_show;
    }

    @Override
    protected void initWidget() {
        photoUrl = getIntent().getStringExtra("photoUrl");
        toolbarUtil.setTitle("头像");
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void startInvoke() {
        // A null or empty URL leaves the image view untouched rather than asking Glide to load it.
        if (!TextUtils.isEmpty(photoUrl)) {
            GlideImgManager.glideLoaderNormal(this, photoUrl, userPhotoIv);
        }
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    public static void goToUserPhotoShow(Context context, String photoUrl) {
        Intent intent = new Intent(context, UserPhotoShow.class);
        intent.putExtra("photoUrl", photoUrl);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound only after super.onCreate returns, so userPhotoIv is null during any
        // code super.onCreate itself runs.
        ButterKnife.bind(this);
    }
}
