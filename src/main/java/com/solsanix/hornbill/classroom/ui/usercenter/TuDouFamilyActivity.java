/*
 * Lists the TuDouFamily entries fetched from the server and opens a detail screen for a tapped
 * entry. initWidget wires the RecyclerView to an adapter that shares mFamilyInfoList. startInvoke
 * shows loading, requests the list once, and switches the state layout to the list or to the empty
 * view. The retry listener installed by initLoadingTip calls startInvoke again.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.TuDouFamilyAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.TuDouFamily;
import com.solsanix.hornbill.classroom.listener.OnItemClickListener;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**图豆家族列表
 */
public class TuDouFamilyActivity extends BaseActivity {
    @BindView(R.id.tu_dou_family_rv)
    RecyclerView mTuDouFamilyRv;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private TuDouFamilyAdapter mTudouFamilyAdapter;
    /**
     * Shared with the adapter; the response callback appends to it and then notifies the adapter.
     */
    private List<TuDouFamily> mFamilyInfoList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tu_dou_family;
    }

    @Override
    protected void initWidget() {
        toolbarUtil.setLeftBack();
        toolbarUtil.setTitle("图豆家族");
        toolbarUtil.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mTuDouFamilyRv.setLayoutManager(layoutManager);
        mTudouFamilyAdapter = new TuDouFamilyAdapter(this, mFamilyInfoList);
        mTuDouFamilyRv.setAdapter(mTudouFamilyAdapter);
        // Null items are ignored; otherwise the whole item object is handed to TuDouFamilyDetails.
        mTudouFamilyAdapter.setItemClickListener(new OnItemClickListener<TuDouFamily>() {
            @Override
            public void onItemClick(TuDouFamily tuDouFamilyInfo, int position) {
                if (tuDouFamilyInfo != null) {
                    TuDouFamilyDetails.goToTuDouFamilyDetails(TuDouFamilyActivity.this, tuDouFamilyInfo);
                }
            }
        });
    }
    @Override
    protected void startInvoke() {
        // Loading view and retry listener are set up before the request, so retries come back
        // through this method.
        initLoadingTip();
        UserCenterDao.getInstance().getTuDouFamily(new ResCallBack<BaseBean<List<TuDouFamily>>>(this) {
            @Override
            public void onCall(BaseBean<List<TuDouFamily>> listBaseBean, Call call, Response response) throws JSONException {
                // A null response and an empty or null data list both end on the empty view; only
                // a non-empty list shows the RecyclerView.
                if (listBaseBean != null) {
                    if (listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                        // Appends without clearing, so data already in the list stays ahead of the
                        // new entries.
                        mFamilyInfoList.addAll(listBaseBean.getData());
                        mTudouFamilyAdapter.notifyDataSetChanged();
                        stateLayout.showCustomView(mTuDouFamilyRv);
                    } else {
                        stateLayout.showEmptyView();
                    }
                } else {
                    stateLayout.showEmptyView();
                }
            }
        });
    }

    /**
     * 加载界面初始化
     */
    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // The retry goes back through startInvoke, which calls initLoadingTip again and
                // replaces this listener.
                startInvoke();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the inflated views; the RecyclerView and the state
        // layout are null before this call.
        ButterKnife.bind(this);
    }
}
