/*
 * Lists the courses of one category and age as a paged list with pull-to-refresh and load-more.
 * getInstance packs the two ids into the arguments, and initWidget reads them back and wires the
 * adapter and refresh listeners. startInvoke then shows the loading state and asks for the first
 * page. queryData sends the ids and PagerHelper's page index and size to CourseHomeDao, appends
 * each returned page to the courseList shared with the adapter, and stops whichever refresh
 * indicator PagerHelper reports as active. Tapping a row opens the details for that course's ID
 * and name.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseCategoryListAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseListCategory;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.course.CategoryDetails;
import com.solsanix.hornbill.classroom.utils.PagerHelper;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;
import com.solsanix.hornbill.classroom.widget.RefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class CourseCategoryFragment extends BaseFragment implements BaseRecycleAdapter.OnItemClickListener {

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.category_scroll)
    ScrollView categoryScroll;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    Unbinder unbinder;

    private PagerHelper pagerHelper;
    /**
     * Argument keys used by getInstance to write the ids and by initWidget to read them back.
     */
    public static String WHICH_CATEGORY = "category_id";
    public static String WHICH_AGE = "age_id";
    /**
     * Placeholder until initWidget reads the real ids from the arguments.
     */
    private int category_id = GAPP.NormalInt;
    private int age_id = GAPP.NormalInt;

    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<CourseListCategory> courseList;
    private CourseCategoryListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_category_list;
    }


    /**
     * The fragment must be built through this factory, because initWidget reads both ids from the
     * arguments set here.
     */
    public static CourseCategoryFragment getInstance(int categoryId, int ageId) {
        CourseCategoryFragment sf = new CourseCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(WHICH_CATEGORY, categoryId);
        args.putInt(WHICH_AGE, ageId);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected void initWidget() {
        category_id = getArguments().getInt(WHICH_CATEGORY);
        age_id = getArguments().getInt(WHICH_AGE);

        pagerHelper = new PagerHelper(getContext());

        RefreshView headerView = new RefreshView(getActivity());
        refreshLayout.setHeaderView(headerView);

        courseList = new ArrayList<>();
        courseList.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listAdapter = new CourseCategoryListAdapter(courseList);
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(36));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        listAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {


            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clears the rows and resets paging before asking again, so the refreshed first
                // page is not appended behind old rows.
                courseList.clear();
                listAdapter.notifyDataSetChanged();
                pagerHelper.refreshPage();
                queryData();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Another page is requested only when PagerHelper allows it; otherwise the
                // load-more spinner is stopped at once.
                if (pagerHelper.loadMore()) {
                    queryData();
                } else {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    protected void startInvoke() {
        // The loading view is shown before the request so the user sees progress until onCall
        // switches the state.
        initLoadingTip();
        queryData();
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                // Retrying runs the whole start sequence again, which registers this listener anew
                // and repeats the query for the current page index.
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * 查询数据
     */
    private void queryData() {

        CourseHomeDao.getInstance().getCategoryList(category_id, age_id, pagerHelper.getPageIndex(), pagerHelper.getPageSize(), new ResCallBack<BaseBean<List<CourseListCategory>>>(getActivity()) {
            @Override
            public void onCall(BaseBean<List<CourseListCategory>> listBaseBean, Call call, Response response) throws JSONException {

                if (listBaseBean != null && listBaseBean.getData() != null) {
                    List<CourseListCategory> mList = listBaseBean.getData();
                    // A non-empty page is appended and the content shown. An empty page switches
                    // to the empty view only when no rows are held.
                    if (courseList != null && mList.size() > 0) {
                        courseList.addAll(mList);
                        listAdapter.notifyDataSetChanged();
                        stateLayout.showCustomView(categoryScroll);
                    } else if (courseList.isEmpty()) {
                        stateLayout.showEmptyView();
                    }
                    // PagerHelper decides from the returned page size whether this call ends a
                    // refresh or a load-more, and the matching indicator is stopped.
                    if (pagerHelper.loadFinish(mList.size())) {
                        refreshLayout.finishRefreshing();
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                } else {
                    // A null response or null data shows the empty view even if rows from earlier
                    // pages are still in the list.
                    stateLayout.showEmptyView();
                    if (pagerHelper.isRefresh() && refreshLayout != null) {
                        refreshLayout.finishRefreshing();
                    } else if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback handles the error first; here only the running refresh or
                // load-more indicator is stopped, and the state view is left as it was.
                super.onError(call, response, e);
                if (pagerHelper.isRefresh() && refreshLayout != null) {
                    refreshLayout.finishRefreshing();
                } else if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Positions at or past the list size are ignored, so a stale index cannot read outside the
        // list.
        if ((courseList != null) && (courseList.size() > position)) {
            CategoryDetails.goToCategoryDetails(getContext(), courseList.get(position).getID(), courseList.get(position).getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after the base class inflates the layout, and the views are released again
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
