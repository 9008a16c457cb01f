/*
 * Hosts a two-tab download center: one page for single episodes and one for albums, each a
 * fragment in a pager. Tab titles and fragments are paired by index. The pager's own swiping is
 * turned off, so pages change only when a tab is tapped. The back icon at the top finishes the
 * activity through a ButterKnife click binding.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.DownloadCenterFragmentAdapter;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.usercenter.AlbumFragment;
import com.solsanix.hornbill.classroom.ui.fragment.usercenter.SingleSeriesFragment;
import com.solsanix.hornbill.classroom.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 下载中心
 */
public class DownloadCenterActivity extends BaseActivity {
    @BindView(R.id.download_left_back_iv)
    ImageView mLeftBackIv;
    @BindView(R.id.download_tablayout)
    SlidingTabLayout mTablayout;
    @BindView(R.id.download_viewpager)
    NoScrollViewPager mViewPager;

    private ArrayList<Fragment> mFragmentList;
    private DownloadCenterFragmentAdapter mFragmentAdapter;
    /**
     * The order here must match the fragment order in mFragmentList: index 0 is
     * SingleSeriesFragment and index 1 is AlbumFragment.
     */
    private String[] mTitles = {
            "单集", "专辑"
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_center;
    }

    @Override
    protected void initWidget() {
        mFragmentList = new ArrayList<>();
        SingleSeriesFragment singleseriesFragment = new SingleSeriesFragment();
        AlbumFragment albumfragment = new AlbumFragment();
        mFragmentList.add(singleseriesFragment);
        mFragmentList.add(albumfragment);

        mFragmentAdapter = new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        // Turns off swipe paging in NoScrollViewPager.
        mViewPager.setScroll(false);
        mViewPager.setAdapter(mFragmentAdapter);
        // The tab layout is bound after the adapter is set, because it reads its page count and
        // titles from the pager.
        mTablayout.setViewPager(mViewPager);

    }

    @Override
    protected void startInvoke() {
        // Returning true reports every touch as handled, so the pager's own touch handling never
        // runs and it cannot be dragged to another page.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the back icon finishes the activity. It is the only view wired to this handler.
     */
    @OnClick({R.id.download_left_back_iv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.download_left_back_iv:
                finish();
                break;

        }

    }

}
