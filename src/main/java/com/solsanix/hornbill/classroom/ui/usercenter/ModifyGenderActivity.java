/*
 * Shows a two-row list of genders, marks the user's current one, and saves a new choice as soon as
 * a row is tapped. startInvoke builds the list and adapter and reads the cached user from
 * LoginManager. A tap moves the adapter's highlight, records the chosen GenderInfo in
 * mSelectGenderType and calls saveGender, which sends its type code to UserCenterDao. On a
 * successful reply the cached gender in LoginManager is updated and the screen closes; on failure
 * a toast is shown and the screen stays open.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.adapter.usercenter.ModifyGenderAdapter;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.GenderInfo;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class ModifyGenderActivity extends BaseActivity {


    @BindView(R.id.modify_gender_rv)
    RecyclerView mModifyGenderRv;
    private ModifyGenderAdapter mModifyGenderAdapter;
    private List<GenderInfo> mDataList;
    /**
     * Last tapped row; it is set before saveGender runs, so both the request and the cache update
     * read it.
     */
    private GenderInfo mSelectGenderType;
    /**
     * Cached user from LoginManager, or null when none is cached; saving is skipped while it is
     * null.
     */
    UserInfo userInfo;
    /**
     * 获取布局资源
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_gender;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initWidget() {
        initView();
    }


    private void initView() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("修改性别");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置业务
     */
    @Override
    protected void startInvoke() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mModifyGenderRv.setLayoutManager(layoutManager);

        // Each row pairs a label with the numeric code sent to the server: the first row carries 1
        // and the second 0.
        mDataList = new ArrayList<>();
        mDataList.add(new GenderInfo("男",1));
        mDataList.add(new GenderInfo("女",0));

        mModifyGenderAdapter = new ModifyGenderAdapter(mDataList);
        mModifyGenderRv.setAdapter(mModifyGenderAdapter);

        mModifyGenderAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The adapter highlights by type code rather than by position, so the same code
                // also serves for the initial mark from userInfo.getGender().
                mModifyGenderAdapter.setSelectGenderType(mDataList.get(position).getType());
                // Redraws every row so the old highlight is cleared as the new one is drawn.
                mModifyGenderAdapter.notifyDataSetChanged();
                mSelectGenderType = mDataList.get(position);
                // There is no separate save button; a tap sends the request at once.
                saveGender();
            }
        });

        userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Preselects the stored gender; with no cached user no row is marked, and taps still
            // move the highlight but send nothing.
            mModifyGenderAdapter.setSelectGenderType(userInfo.getGender());
        }

    }

    /**
     * 保存性别
     */
    private void saveGender() {

        if (userInfo != null) {

            // The code is sent as a string, e.g. type 1 becomes "1", along with the user's ID.
            UserCenterDao.getInstance().updateUserGender(String.valueOf(mSelectGenderType.getType()), userInfo.getID(), new ResCallBack<BaseBean<String>>(this) {
                @Override
                public void onCall(BaseBean<String> stringBaseBean, Call call, Response response) throws JSONException {
                    if (stringBaseBean.isSuccess()) {
                        ToastUtils.showToast(ModifyGenderActivity.this, getString(R.string.update_success));
                        // The local cache changes only after the server reports success.
                        LoginManager.getInstance().setGender(mSelectGenderType.getType());
                        finish();
                    } else {
                        ToastUtils.showToast(ModifyGenderActivity.this, getString(R.string.update_failed));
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
}
