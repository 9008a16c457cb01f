/*
 * Shows one story album's title and description, taken from a serializable bean that getInstance
 * stores in the fragment arguments. startInvoke shows the loading view, reads the bean and posts a
 * delayed runnable on the state layout that swaps in the info panel. The runnable is kept in
 * showInfo so that onDestroyView can cancel it. Retry runs startInvoke again.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.widget.JustifiedWebView;

public class CourseStoryIntro extends BaseFragment {
    /**
     * Argument key written by getInstance and read by startInvoke.
     */
    public static String WHICH_ALBUM_BEAN = "album_bean";
    Unbinder unbinder;
    @BindView(R.id.story_details_title_tv)
    TextView storyDetailsTitleTv;
    @BindView(R.id.story_details_wv)
    JustifiedWebView storyDetailsWv;
    @BindView(R.id.story_details_info)
    LinearLayout storyDetailsInfo;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    CourseStoryAlbumDetailsBean detailsBean;
    /**
     * Holds the most recently posted runnable; each startInvoke replaces it.
     */
    private Runnable showInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_details_intro;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void startInvoke() {
        initLoadingTip();
        // The bean is read again on every startInvoke, including retries.
        detailsBean = (CourseStoryAlbumDetailsBean) getArguments().getSerializable(WHICH_ALBUM_BEAN);
        // The loading view stays up for 500 ms before the info panel replaces it, whether or not a
        // bean was passed. onDestroyView drops it if the view goes first.
        stateLayout.postDelayed(showInfo = new Runnable() {
            @Override
            public void run() {
                stateLayout.showCustomView(storyDetailsInfo);
                if (detailsBean != null) {
                    storyDetailsTitleTv.setText(detailsBean.getName());
                    storyDetailsWv.setText(detailsBean.getDescription());

                } else {

                    storyDetailsTitleTv.setText(GAPP.Empty);
                    storyDetailsWv.setText(GAPP.Empty);

                }
            }
        }, 500);
    }

    private void initLoadingTip() {
        stateLayout.showLoadingView();
        setNetStateUI(stateLayout);
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                startInvoke();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    /**
     * Stores the bean under WHICH_ALBUM_BEAN; startInvoke expects arguments set this way.
     */
    public static CourseStoryIntro getInstance(CourseStoryAlbumDetailsBean bean) {
        CourseStoryIntro sf = new CourseStoryIntro();
        Bundle args = new Bundle();
        args.putSerializable(WHICH_ALBUM_BEAN, bean);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind, because unbind sets the bound views to null and the pending
        // runnable would then dereference them.
        stateLayout.removeCallbacks(showInfo);
        unbinder.unbind();
    }


}
