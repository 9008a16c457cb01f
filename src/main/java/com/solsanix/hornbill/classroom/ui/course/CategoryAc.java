/*
 * Shows one tab for each age category the server returns. Each tab pages to a course list fragment
 * for the category id that the caller passed in. goToCategoryAc puts the id and title into the
 * intent, and initWidget reads them and starts the age category request. The response fills the
 * shared title and fragment lists, and only then is the adapter attached and the tab strip linked
 * to the pager.
 */
package com.solsanix.hornbill.classroom.ui.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseAgeCategory;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.CourseCategoryFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 全部分类页面
 */

public class CategoryAc extends BaseActivity {

    private Context mContext = this;
    @BindView(R.id.category_tab_stl)
    SlidingTabLayout categoryTabStl;
    @BindView(R.id.category_list_vp)
    ViewPager categoryListVp;

    /**
     * Category id from the intent, or GAPP.NormalInt when the extra is absent; it is passed
     * unchanged to the fragment of every tab.
     */
    private int categoryId;
    private MyPagerAdapter mAdapter;
    /**
     * Fragments and titles are parallel lists: index i of one belongs to index i of the other, and
     * the adapter reads both by pager position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_course_category;
    }

    @Override
    protected void initWidget() {
        categoryId = getIntent().getIntExtra("categoryId",GAPP.NormalInt);
        toolbarUtil.setTitle(getIntent().getStringExtra("categoryName"));
        toolbarUtil.setLeftBack().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //绑定ViewPager
        categoryListVp.setOffscreenPageLimit(1);
        // The pager has no adapter at this point, so pages and tabs appear only once the age
        // category response arrives in bindCategory.
        categoryListVp.setCurrentItem(0);
        bindCategory();

    }

    @Override
    protected void startInvoke() {
        // The adapter is created here but attached in the response callback of bindCategory, so it
        // has to exist before that response is handled; it reads the lists on each call, so it
        // sees whatever the callback has added.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
    }

    /**
     * 翻页适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count follows the fragment list, which stays empty until categories arrive.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 绑定菜单
     */
    private void bindCategory(){
        //根据年龄分类
        CourseHomeDao.getInstance().getAgeCategory(new ResCallBack<BaseBean<List<CourseAgeCategory>>>(this){
            @Override
            public void onCall(BaseBean<List<CourseAgeCategory>> courseAgeCategoryBaseBean, Call call, Response response) throws JSONException {

                List<CourseAgeCategory> categoryList = courseAgeCategoryBaseBean.getData();
                // A null or empty category list leaves the pager without an adapter and the tab
                // strip unlinked, so no tabs show. With three categories, three titles and three
                // fragments are added at indexes 0 to 2, each fragment built from this screen's
                // categoryId and that category's ID.
                if (null != categoryList && categoryList.size() > 0){
                    for (int i=0;i < categoryList.size();i++){
                        mTitles.add(categoryList.get(i).getName());
                        mFragments.add(CourseCategoryFragment.getInstance(categoryId,categoryList.get(i).getID()));
                    }
                    // The adapter is set only after both lists are filled, and the tab strip is
                    // linked after that, so it reads the finished titles.
                    categoryListVp.setAdapter(mAdapter);
                    //将标签栏与ViewPager关联
                    categoryTabStl.setViewPager(categoryListVp);
                }
            }
        });
    }

    /**
     * The extra keys written here must match the ones read in initWidget.
     */
    public static void goToCategoryAc(Context mActivity,int categoryId,String categoryName){
        Intent intent = new Intent(mActivity,CategoryAc.class);
        intent.putExtra("categoryId",categoryId);
        intent.putExtra("categoryName",categoryName);
        mActivity.startActivity(intent);
    }

    @Override
    protected boolean showToolbar(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated tab strip and pager fields to views in the window, after the
        // superclass onCreate has run.
        ButterKnife.bind(this);
    }
}
