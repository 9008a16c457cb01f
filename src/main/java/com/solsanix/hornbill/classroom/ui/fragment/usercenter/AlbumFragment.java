/*
 * Shows the downloaded albums from UserCenterDao as a vertical list inside a pull-to-refresh
 * layout, with a StateLayout switching between loading, empty and list views. initWidget builds
 * the list and adapter. startInvoke shows the loading view and wires the item clicks and
 * pull-to-refresh. onResume reloads the data whenever the fragment resumes. Tapping an album opens
 * DownloadAlbumSingleActivity with that album's ID and name.
 */
package com.solsanix.hornbill.classroom.ui.fragment.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.adapter.usercenter.DownloadAlbumAdapter;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDownload;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.usercenter.DownloadAlbumSingleActivity;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载的专辑列表
 */
public class AlbumFragment extends BaseFragment {
    @BindView(R.id.story_album_rv)
    RecyclerView storyAlbumRv;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * onResume reassigns this field to the list returned by UserCenterDao, and the click and
     * refresh handlers read the field when they run, so they see whichever list was assigned last.
     */
    private List<CourseStoryAlbumDownload> albumList;
    private DownloadAlbumAdapter albumAdapter;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ablum;
    }


    @Override
    protected void initWidget() {
        albumList = new ArrayList<>();

        // RefreshView replaces the default pull-to-refresh header.
        RefreshView headView = new RefreshView(getContext());
        refreshLayout.setHeaderView(headView);

        // With nested scrolling off, the RecyclerView does not pass nested scroll events up to its
        // parents.
        storyAlbumRv.setNestedScrollingEnabled(false);
        storyAlbumRv.setHasFixedSize(true);

        storyAlbumRv.addItemDecoration(new SpaceItemDecoration(30));
        storyAlbumRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the empty list created above and is filled in onResume.
        albumAdapter = new DownloadAlbumAdapter(getContext(), albumList);
        storyAlbumRv.setAdapter(albumAdapter);
    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // albumAdapter stays null until initWidget runs, so an earlier onResume returns without
        // touching the list or the views.
        if (albumAdapter == null) {
            return;
        }
        albumList = UserCenterDao.getInstance().getAlbumDownloadList();
        albumAdapter.refresh(albumList);
        // A null or empty result shows the empty view. Otherwise refreshLayout becomes the visible
        // content, which replaces the loading view set in initLoadingTip.
        if (albumList == null || albumList.size() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showCustomView(refreshLayout);
        }
    }


    private void initView() {

        albumAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Guards against a position that is beyond a list reloaded since the row was
                // drawn.
                if (albumList != null && albumList.size() > position) {
                    DownloadAlbumSingleActivity.goDownloadAlbumSingleActivity(getContext(), albumList.get(position).getID(), albumList.get(position).getName());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refilling the current list in place keeps the same object the adapter holds, so
                // notifyDataSetChanged is enough. The empty-or-list view is not re-chosen here.
                albumList.clear();
                albumList.addAll(UserCenterDao.getInstance().getAlbumDownloadList());
                albumAdapter.notifyDataSetChanged();
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more only ends the loading animation, because every album is loaded at
                // once.
                refreshLayout.finishLoadmore();
            }
        });

    }


    private void initLoadingTip() {
        stateLayout.showLoadingView();

        setNetStateUI(stateLayout);
        //刷新回调根据需要进行设置

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                //点击重新加载时候回调
                stateLayout.showLoadingView();
                // A retry click reruns startInvoke, which registers the click and refresh
                // listeners again.
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
