/*
 * Reads the category id and name passed by goStoryAlbumAc, sets up the toolbar and two vertical
 * lists backed by albumList and singleList, then loads both lists. startInvoke shows the loading
 * view and fires two independent CourseHomeDao requests for the category; each response replaces
 * its own list and calls showSections. Because showSections looks at both lists, the page's final
 * state comes from whichever response arrives last, and a section stays hidden until its own rows
 * arrive. Row clicks and the two more links open other screens with the album or category id.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseStoryListAdapter;
import com.solsanix.hornbill.classroom.adapter.CourseStoryListAlbumAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.entity.CourseStorySingleAlbumBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 故事分类页面: the first albums and single stories of one story category, each with a "more" link
 * (StoryAlbumMoreAc, StoryAc). A row opens its album in StoryAlbumDetailsAc.
 */
public class StoryAlbumAc extends BaseActivity {

    @BindView(R.id.story_album_rv)
    RecyclerView storyAlbumRv;
    @BindView(R.id.story_single_rv)
    RecyclerView storySingleRv;
    @BindView(R.id.story_album_ll)
    LinearLayout storyAlbumLl;
    @BindView(R.id.story_single_ll)
    LinearLayout storySingleLl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Stays at GAPP.NormalInt when the intent carries no id extra, and that value is then sent to
     * both requests.
     */
    private int categoryId = GAPP.NormalInt;
    private List<CourseStoryAlbumBean> albumList = new ArrayList<>();
    private List<CourseStorySingleAlbumBean> singleList = new ArrayList<>();
    private CourseStoryListAlbumAdapter albumAdapter;
    private CourseStoryListAdapter singleAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_story_album;
    }

    @Override
    protected void initWidget() {
        // The extra keys match the ones goStoryAlbumAc writes.
        categoryId = getIntent().getIntExtra("id", GAPP.NormalInt);
        toolbarUtil.setTitle(getIntent().getStringExtra("name"));
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar icon opens StoryPlayingAc.
        toolbarUtil.setRightImage(R.mipmap.icon_music_color).setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryPlayingAc.goToStoryPlayingAc(StoryAlbumAc.this);
            }
        });

        albumAdapter = new CourseStoryListAlbumAdapter(this, albumList);
        singleAdapter = new CourseStoryListAdapter(this, singleList);
        initList(storyAlbumRv, albumAdapter);
        initList(storySingleRv, singleAdapter);
        albumAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Ignores a position past the current end of albumList.
                if (albumList.size() > position) {
                    StoryAlbumDetailsAc.goStoryAlbumDetailsAc(StoryAlbumAc.this, albumList.get(position).getID());
                }
            }
        });
        // A single story's ID is the ID of its one-story album.
        singleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                if (singleList.size() > position) {
                    StoryAlbumDetailsAc.goStoryAlbumDetailsAc(StoryAlbumAc.this, singleList.get(position).getID());
                }
            }
        });
    }

    /**
     * Both lists get the same setup: a vertical layout with nested scrolling turned off.
     */
    private void initList(RecyclerView recyclerView, BaseRecycleAdapter adapter) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void startInvoke() {
        // Loading is shown first so setNetStateUI can replace it with the no-network view when
        // offline; the requests below are still sent either way.
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        // Refreshing re-runs startInvoke, which shows loading again and repeats both requests; the
        // listener is simply set again each time.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });

        // The album and single-story requests run in parallel, with no order between their
        // callbacks.
        CourseHomeDao.getInstance().getStoryAlbumList(1, 3, categoryId, new ResCallBack<BaseBean<List<CourseStoryAlbumBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseStoryAlbumBean>> listBaseBean, Call call, Response response) throws JSONException {
                // Clearing before adding keeps a reload from duplicating rows; a null body or null
                // data leaves the list empty.
                albumList.clear();
                if (listBaseBean != null && listBaseBean.getData() != null) {
                    albumList.addAll(listBaseBean.getData());
                }
                albumAdapter.notifyDataSetChanged();
                // Called from both callbacks. If albums arrive with 2 rows while singles are still
                // pending, the album section shows, the single section is GONE and the content
                // view is shown; the second callback then redraws.
                showSections();
            }
        });
        CourseHomeDao.getInstance().getStorySingleAlbumList(1, 3, categoryId, new ResCallBack<BaseBean<List<CourseStorySingleAlbumBean>>>(this) {
            @Override
            public void onCall(BaseBean<List<CourseStorySingleAlbumBean>> listBaseBean, Call call, Response response) throws JSONException {
                singleList.clear();
                if (listBaseBean != null && listBaseBean.getData() != null) {
                    singleList.addAll(listBaseBean.getData());
                }
                singleAdapter.notifyDataSetChanged();
                showSections();
            }
        });
    }

    /**
     * Shows the sections that have rows; the empty view when neither has any.
     */
    private void showSections() {
        // For example, 0 albums and 2 singles hides the album section and shows the content.
        storyAlbumLl.setVisibility(albumList.isEmpty() ? View.GONE : View.VISIBLE);
        storySingleLl.setVisibility(singleList.isEmpty() ? View.GONE : View.VISIBLE);
        if (albumList.isEmpty() && singleList.isEmpty()) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showCustomView(contentLl);
        }
    }

    /**
     * Both links carry the category id: albums go to StoryAlbumMoreAc, single stories to StoryAc.
     */
    @OnClick({R.id.story_album_more_tv, R.id.story_single_more_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.story_album_more_tv:
                StoryAlbumMoreAc.goStoryAlbumMoreAc(this, categoryId);
                break;
            case R.id.story_single_more_tv:
                StoryAc.goStoryAc(this, categoryId);
                break;
        }
    }

    /**
     * Puts the id and name extras that initWidget reads back.
     */
    public static void goStoryAlbumAc(Context context, int id, String name) {
        Intent intent = new Intent(context, StoryAlbumAc.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean isPlayMusic() {
        return true;
    }
}
