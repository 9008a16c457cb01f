/*
 * Builds the course home screen from six independent CourseHomeDao requests sent by startInvoke,
 * each filling one section: the banner, the category grid, the column strip, the kids list, the
 * story category grid and the recommended albums. Each section's callback also wires its item
 * clicks to a detail screen. The StateLayout starts in its loading view. Only the category and
 * column callbacks switch it to content or empty, so the other four sections fill in without
 * changing it. Retry shows loading again and reruns startInvoke, which builds fresh adapters from
 * the new data.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseCategoryAdapter;
import com.solsanix.hornbill.classroom.adapter.CourseColumnAdapter;
import com.solsanix.hornbill.classroom.adapter.CourseKidsAdapter;
import com.solsanix.hornbill.classroom.adapter.CourseStoryAdapter;
import com.solsanix.hornbill.classroom.adapter.CourseStoryAlbumAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseBannerBean;
import com.solsanix.hornbill.classroom.entity.CourseCategoryBean;
import com.solsanix.hornbill.classroom.entity.CourseColumnBean;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryBean;
import com.solsanix.hornbill.classroom.glide.GlideImageLoader;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.course.BannerDetails;
import com.solsanix.hornbill.classroom.ui.course.CategoryAc;
import com.solsanix.hornbill.classroom.ui.course.KidsCourse;
import com.solsanix.hornbill.classroom.ui.course.KidsDetails;
import com.solsanix.hornbill.classroom.ui.course.StoryAlbumAc;
import com.solsanix.hornbill.classroom.ui.course.StoryAlbumDetailsAc;
import com.solsanix.hornbill.classroom.ui.course.WeCourseDetails;
import com.solsanix.hornbill.classroom.ui.course.WeCourseHistory;
import com.solsanix.hornbill.classroom.widget.ExtraGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class CourseFragment extends BaseFragment {



    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.home_category_gv)
    ExtraGridView homeCategoryGv;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.course_we_ll)
    LinearLayout courseWeLl;
    @BindView(R.id.course_column_rv)
    RecyclerView courseColumnRv;
    @BindView(R.id.course_kids_ll)
    LinearLayout courseKidsLl;
    @BindView(R.id.course_kids_rv)
    RecyclerView courseKidsRv;
    @BindView(R.id.course_story_ll)
    LinearLayout courseStoryLl;
    @BindView(R.id.course_story_gv)
    ExtraGridView courseStoryGv;
    @BindView(R.id.home_sc)
    ScrollView homeSc;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.course_story_album_gv)
    ExtraGridView courseStoryAlbumGv;
    /**
     * Each adapter is created anew in its section's callback, so a retry replaces the adapter
     * instead of adding rows to the old one.
     */
    private CourseColumnAdapter columnAdapter;
    private CourseKidsAdapter kidsAdapter;
    private CourseCategoryAdapter ccAdapter;
    private CourseStoryAdapter storyAdapter;
    private CourseStoryAlbumAdapter albumAdapter;
    /**
     * Image URLs for the banner; each banner response clears the list before refilling it, so a
     * retry does not add a second copy of every slide.
     */
    private List<String> banner_images = new ArrayList<>();
    /**
     * Keeps the horizontal over-scroll decoration attached to the column list; it is assigned
     * again on every non-empty column response.
     */
    private IOverScrollDecor mHorizOverScrollEffect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initWidget() {
        // Only the loading view goes up here; no data is requested until startInvoke.
        initLoadingTip();
    }

    @Override
    protected void startInvoke() {
        // The six requests do not wait for each other, so their callbacks can arrive in any order.
        // Only the category and column callbacks depend on each other, through the empty-view
        // check.
        initBanner();
        initCategory();
        initColumn();
        initKids();
        initStory();
        initAlbum();


    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows loading again and reissues all six requests.
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    private void initBanner() {
        // A null or empty banner response leaves the banner, the fallback image and the state
        // layout untouched.
        CourseHomeDao.getInstance().getBanner(new ResCallBack<BaseBean<List<CourseBannerBean>>>(getContext(), false) {
            @Override
            public void onCall(BaseBean<List<CourseBannerBean>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean != null) {
                    final List<CourseBannerBean> bannerList=listBaseBean.getData();
                    if (bannerList != null && bannerList.size() > 0) {

                        // The carousel replaces the static bannerImg only when at least one entry
                        // arrived.
                        banner.setVisibility(View.VISIBLE);
                        bannerImg.setVisibility(View.GONE);
                        banner_images.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            // URLs are added in list order, so slide i shows entry i's image key.
                            banner_images.add("http://images.example/"+bannerList.get(i).getImgKey());
                        }
                        banner.setImageLoader(new GlideImageLoader());
                        banner.setImages(banner_images);
                        banner.setBannerAnimation(Transformer.Default);
                        banner.isAutoPlay(true);
                        // Slides advance every 5000 ms.
                        banner.setDelayTime(5000);
                        banner.setIndicatorGravity(BannerConfig.CENTER);
                        banner.setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // The click position is shifted down by one before indexing
                                // bannerList, so position 1 opens entry 0 and position 3 opens
                                // entry 2; the size check rejects positions past the end.
                                int selectIndex=position-1;
                                if (bannerList!=null&&bannerList.size()>selectIndex){
                                    BannerDetails.goToBannerDetails(getContext(),bannerList.get(selectIndex).getLinkUrl(),
                                            bannerList.get(selectIndex).getName(),
                                            bannerList.get(selectIndex).getTypeID(),
                                            bannerList.get(selectIndex).getRelationID());
                                }
                            }
                        });
                        // start() is called last, after the images, loader, animation and click
                        // listener are all set.
                        banner.start();
                    }
                }


            }
        });

    }

    private void initCategory() {
        // Together with initColumn, this decides between the content and empty views. The empty
        // view shows only while the other of the two has no rows either.
        CourseHomeDao.getInstance().getCourseCategory(new ResCallBack<BaseBean<List<CourseCategoryBean>>>(getContext()) {


            @Override
            public void onCall(BaseBean<List<CourseCategoryBean>> courseCategoryBeanBaseBean, Call call, Response response) throws JSONException {
                if(courseCategoryBeanBaseBean!=null){
                    final List<CourseCategoryBean> courseList=courseCategoryBeanBaseBean.getData();
                    if(courseList!=null&&courseList.size()>0){
                        ccAdapter=new CourseCategoryAdapter(getActivity(),courseList);
                        homeCategoryGv.setAdapter(ccAdapter);
                        homeCategoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tapped entry's ID and name are passed to the category
                                // screen.
                                CategoryAc.goToCategoryAc(getContext(),courseList.get(position).getID(),courseList.get(position).getName());
                            }
                        });
                        // Content shows as soon as this list has rows, whatever the column request
                        // returns.
                        stateLayout.showCustomView(contentView);
                    }else if (courseColumnRv.getAdapter() == null){
                        stateLayout.showEmptyView();
                    }
                }else {
                    // A null body shows the empty view without checking the column list.
                    stateLayout.showEmptyView();
                }


            }
        });

    }

    private void initColumn() {
        CourseHomeDao.getInstance().getCourseColumn(1, 10, new ResCallBack<BaseBean<List<CourseColumnBean>>>(getContext()) {


            @Override
            public void onCall(BaseBean<List<CourseColumnBean>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean != null) {
                  final List<CourseColumnBean> columnList=listBaseBean.getData();
                    if (columnList!=null&&columnList.size()>0){
                        // Nested scrolling is disabled so that vertical drags go to the outer
                        // ScrollView rather than this horizontal list.
                        courseColumnRv.setNestedScrollingEnabled(false);
                        courseColumnRv.setHasFixedSize(true);
                        columnAdapter = new CourseColumnAdapter(getContext(),columnList);
                        courseColumnRv.setAdapter(columnAdapter);
                        courseColumnRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        // The over-scroll effect is attached after the adapter and layout manager
                        // are in place.
                        mHorizOverScrollEffect =
                                OverScrollDecoratorHelper.setUpOverScroll(courseColumnRv, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
                        columnAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object item, int position) {
                                // Positions past the end of the list are ignored.
                                if (columnList.size()>position){
                                    WeCourseDetails.goWeCourseDetails(getContext(),columnList.get(position).getID());
                                }
                            }
                        });
                        stateLayout.showCustomView(contentView);
                    }else if (homeCategoryGv.getAdapter() == null) {
                        stateLayout.showEmptyView();
                    }
                }else {
                    stateLayout.showEmptyView();
                }




            }
        });

    }

    private void initKids() {
        CourseHomeDao.getInstance().getKids(1, 3, new ResCallBack<BaseBean<List<CourseKidsBean>>>(getContext()) {


            @Override
            public void onCall(BaseBean<List<CourseKidsBean>> listBaseBean, Call call, Response response) throws JSONException {

                // This section never touches the state layout; an empty list leaves the kids list
                // as laid out.
                final List<CourseKidsBean> kidsList=listBaseBean.getData();
                if (kidsList != null && kidsList.size() > 0) {
                    courseKidsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    kidsAdapter = new CourseKidsAdapter(getContext(), kidsList);
                    courseKidsRv.setAdapter(kidsAdapter);
                    courseKidsRv.setNestedScrollingEnabled(false);
                    courseKidsRv.setHasFixedSize(true);
                    kidsAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, Object item, int position) {
                            if (kidsList != null && kidsList.size() > position) {
                                CourseKidsBean selectedItem = kidsList.get(position);
                                // The tapped item's ID, name and author are passed to the kids
                                // detail screen.
                                KidsDetails.goToKidsDetails(getContext(), selectedItem.getID(), selectedItem.getName(), selectedItem.getAuthor());
                            }
                        }
                    });
                }
            }
        });

    }

    private void initStory() {
        CourseHomeDao.getInstance().getAlbumCategory(new ResCallBack<BaseBean<List<CourseStoryBean>>>(getContext()) {
            @Override
            public void onCall(BaseBean<List<CourseStoryBean>> courseStoryBean, Call call, Response response) throws JSONException {
                if (courseStoryBean!=null){
                    final List<CourseStoryBean> storyCategory=courseStoryBean.getData();
                    storyAdapter=new CourseStoryAdapter(getActivity(),storyCategory);
                    courseStoryGv.setAdapter(storyAdapter);
                    courseStoryGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Taps are ignored when the category list is null or shorter than the
                            // position.
                            if (storyCategory!=null&&storyCategory.size()>position){
                                StoryAlbumAc.goStoryAlbumAc(getContext(), storyCategory.get(position).getID(), storyCategory.get(position).getName());
                            }
                        }
                    });
                }
            }
        });

    }

    private void initAlbum() {
        CourseHomeDao.getInstance().getStoryAlbumRecList(1, 4, new ResCallBack<BaseBean<List<CourseStoryAlbumBean>>>(getContext())
        {
            @Override
            public void onCall(BaseBean<List<CourseStoryAlbumBean>> listBaseBean, Call call, Response response) throws JSONException {
                if (listBaseBean!=null){
                    final List<CourseStoryAlbumBean> albumList=listBaseBean.getData();
                    // An empty album list leaves the grid without an adapter and does not change
                    // the state layout.
                    if (albumList!=null&&albumList.size()>0){
                        albumAdapter=new CourseStoryAlbumAdapter(getActivity(),albumList);
                        courseStoryAlbumGv.setAdapter(albumAdapter);
                        courseStoryAlbumGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (albumList!=null&&albumList.size()>position){
                                    StoryAlbumDetailsAc.goStoryAlbumDetailsAc(getContext(),albumList.get(position).getID());
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after super has inflated the root and before any @BindView field is
        // used.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the views stay bound while the base class tears down.
        unbinder.unbind();
    }

    /**
     * Handles taps on the section headers: the column header opens the history screen and the kids
     * header opens the full kids list.
     */
    @OnClick({R.id.course_we_ll, R.id.course_kids_ll, R.id.course_story_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_we_ll:
                WeCourseHistory.goWeCourseHistory(getContext());
                break;
            case R.id.course_kids_ll:
                KidsCourse.goKidsCourse(getContext());
                break;
            default:
                break;
        }
    }
}
