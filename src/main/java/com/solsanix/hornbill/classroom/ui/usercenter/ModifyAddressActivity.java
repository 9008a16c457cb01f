/*
 * Lets the user pick or locate a province, city and district, then return it to the caller or save
 * it as the user's address. startInvoke parses the bundled area data into an AddressInfo for a
 * drill-down adapter, whose picks write the region into mModifyAddressTv. A tap on the position
 * icon, once location permission is granted, starts a single location fix that writes the same
 * view. That text view is the shared state: the last writer wins, and Save sends its text back as
 * a result or to the server, depending on the launch type.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.AddressSelectAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.AddressInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.AssetUtils;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ModifyAddressActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.modify_address_title_tv)
    TextView mModifyAddressTitleTv;
    @BindView(R.id.modify_address_rv)
    RecyclerView mModifyAddressRv;
    @BindView(R.id.modify_address_tv)
    TextView mModifyAddressTv;
    @BindView(R.id.address_pos_iv)
    ImageView addressPosIv;
    private String cityName;
    /**
     * Launch mode from the intent's type extra, default 0. A value of 1 returns the region to the
     * caller; any other value saves it to the server.
     */
    private int mType;
    private UserInfo userInfo;
    private ArrayList<String> mProvinceList = new ArrayList<>();
    private ArrayList<String> mCityList = new ArrayList<>();
    private ArrayList<String> mCountyList = new ArrayList<>();
    private int mSelectLevel;
    private AddressInfo mAddressInfo;
    private AddressSelectAdapter mAddressSelectAdapter;
    /**
     * Created only when a location fix is requested and null until then, which onDestroy checks.
     */
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_address;
    }


    @Override
    protected void initWidget() {
        initView();
    }


    private void initView() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("所在地区");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first climbs one level in the drill-down list when the adapter allows it,
                // and closes the screen only at the top level. The adapter is null until
                // startInvoke has run.
                if (mAddressSelectAdapter != null && mAddressSelectAdapter.isCanBack()) {
                    mAddressSelectAdapter.goBack();

                } else {
                    finish();
                }
            }
        });
        toolbarUtil.setRightText("保存").setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mType == 1) {
                    // Type 1 returns the trimmed text under the key address with RESULT_OK, and
                    // nothing is sent to the server.
                    Intent intent = new Intent();
                    intent.putExtra("address", mModifyAddressTv.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Other types send the text untrimmed through saveAddress, which closes the
                    // screen only on success.
                    saveAddress();
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mModifyAddressRv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void startInvoke() {
        mType = getIntent().getIntExtra("type", 0);
        userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // The text starts as the user's stored address, so Save with no new pick resends that
            // value.
            mModifyAddressTv.setText(userInfo.getAddress());
        }
        // The whole region tree is parsed from the areaData.json asset each time this runs, and
        // its structure must match AddressInfo for Gson to fill it.
        mAddressInfo = new Gson().fromJson(AssetUtils.getFileContent("areaData.json"), AddressInfo.class);
        //钻取适配器
        mAddressSelectAdapter = new AddressSelectAdapter(this, mAddressInfo);
        mModifyAddressRv.setAdapter(mAddressSelectAdapter);
        mAddressSelectAdapter.setItemClickListener(new AddressSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String address) {
                // Each pick replaces the text with the address string the adapter passes for the
                // tapped item.
                mModifyAddressTv.setText(address);
            }
        });
    }

    /**
     * 保存地址到服务器
     */
    private void saveAddress() {
        // With no logged-in user Save does nothing and the screen stays open.
        if (userInfo != null) {
            UserCenterDao.getInstance().updateUserAddress(mModifyAddressTv.getText().toString(), userInfo.getID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    if (stringBaseBean.isSuccess()) {
                        ToastUtils.showToast(ModifyAddressActivity.this, getString(R.string.update_success));
                        // The locally kept address changes only after the server reports success.
                        // A failed save leaves it as it was and keeps the screen open.
                        LoginManager.getInstance().setAddress(mModifyAddressTv.getText().toString());
                        finish();
                    } else {
                        ToastUtils.showToast(ModifyAddressActivity.this, getString(R.string.update_failed));
                    }
                }
            });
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if a fix was requested, so it is released only then.
        if (mlocationClient != null) mlocationClient.onDestroy();
    }

    @OnClick(R.id.address_pos_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_pos_iv:
                // The fix starts only after the permission callback reports success; otherwise a
                // toast is shown and nothing else changes.
                PermissionUtils.checkPermission(this, PermissionUtils.LOCATION_CONTACT, new PermissionCallback() {
                    @Override
                    public void onRequestCallBack(boolean isSuccess) {
                        if (isSuccess) {
                            initAMap();
                        } else {
                            ToastUtils.showToast(ModifyAddressActivity.this, "定位功能无法使用");
                        }
                    }
                });
                break;
        }
    }

    private void initAMap() {
        // Each tap creates and starts a new client that reports one fix, so a region picked from
        // the list afterwards is not overwritten. The previous tap's client is destroyed first.
        if (mlocationClient != null) mlocationClient.onDestroy();
        // Listener and options are set before startLocation, so the first fix already uses
        // battery-saving, single-shot reporting.
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setInterval(6000);
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success. The region is written as province, city and district
            // joined by spaces, e.g. Guangdong, Shenzhen, Nanshan becomes Guangdong Shenzhen
            // Nanshan, which Save then sends. Any other code shows the SDK's error text and keeps
            // the current region.
            if (aMapLocation.getErrorCode() == 0) {
                mModifyAddressTv.setText(aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
            } else {
                ToastUtils.showToast(this, aMapLocation.getErrorInfo());
            }
        }
    }
}
