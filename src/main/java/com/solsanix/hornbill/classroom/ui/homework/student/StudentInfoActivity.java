/*
 * Shows one student's profile header and a two-page tabbed pager: profile details and homework
 * history. The student id comes from the launching intent. initWidget reads the id and shows the
 * loading view. startInvoke, which the refresh action also runs, links the tab bar and the pager
 * both ways. When an id is present, it requests the user's info, fills the header and passes one
 * Bundle to both fragments before attaching the adapter. With no id, the pager appears at once,
 * and its fragments get no arguments.
 */
package com.solsanix.hornbill.classroom.ui.homework.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pribevia.statelayout.StateLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.usercenter.DownloadCenterFragmentAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.base.BaseActivity;
import com.solsanix.hornbill.classroom.ui.fragment.homework.HistoryHomeworkFragment;
import com.solsanix.hornbill.classroom.ui.fragment.homework.UserInfoFragment;
import com.solsanix.hornbill.classroom.widget.CircleImageView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class StudentInfoActivity extends BaseActivity {
	@BindView(R.id.state_layout)
	StateLayout stateLayout;
	@BindView(R.id.student_info_tab)
	SegmentTabLayout mStudentTab;
	@BindView(R.id.student_info_vp)
	ViewPager mStudentInfoVp;
	@BindView(R.id.student_info_back_iv)
	ImageView mBackIv;
	@BindView(R.id.student_info_icon_iv)
	CircleImageView mUserInfoIconIv;
	@BindView(R.id.student_info_gender_iv)
	ImageView mUserGenderIv;
	@BindView(R.id.student_info_icon_rl)
	RelativeLayout mUserInfoIconRl;
	@BindView(R.id.student_name_tv)
	TextView mUserNameTv;
	@BindView(R.id.user_center_user_id_tv)
	TextView mUserIdTv;

	/**
	 * Shared by the tab bar and the adapter, so its order must match the fragment order in
	 * startInvoke: index 0 is the profile page and 1 is the history page.
	 */
	private String[] mTitles = {"个人资料", "历史作业"};
	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * Must match the literal key used in gotoStudentInfoActivity; if they differ, mUserId is null
	 * and the screen takes the no-request path.
	 */
	private String PramsKey = "userId";
	/**
	 * Null when no extra was given; null and empty both skip the network request.
	 */
	private String mUserId;

	@Override protected int getLayoutResId() {
		return R.layout.activity_student_info;
	}

	@Override protected boolean showToolbar() {
		return false;
	}

	@Override protected boolean showSystemBar() {
		return true;
	}

	@Override protected void initWidget() {
		mUserId = getIntent().getStringExtra(PramsKey);
		initLoadingTip();
	}

	private void initLoadingTip() {
		// The loading view stays up until startInvoke swaps in the pager, either in the response
		// callback or in the no-id branch.
		stateLayout.showLoadingView();
		setNetStateUI(stateLayout);
		// Refresh shows the loading view again and reruns all of startInvoke; the login action is
		// left empty.
		stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
			@Override public void refreshClick() {
				stateLayout.showLoadingView();
				startInvoke();
			}

			@Override public void loginClick() {
			}
		});
	}

	@Override protected void startInvoke() {
		mStudentTab.setTabData(mTitles);

		// A tab tap moves the pager, and a page swipe below moves the tab highlight. For example,
		// tapping tab 1 shows page 1, whose onPageSelected sets tab 1 again with no further
		// effect.
		mStudentTab.setOnTabSelectListener(new OnTabSelectListener() {
			@Override public void onTabSelect(int position) {
				mStudentInfoVp.setCurrentItem(position);
			}

			@Override public void onTabReselect(int position) {
			}
		});
		mStudentInfoVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override public void onPageSelected(int position) {
				mStudentTab.setCurrentTab(position);
			}

			@Override public void onPageScrollStateChanged(int state) {
			}
		});
		mStudentInfoVp.setCurrentItem(0);

		// Both fragments are created before the request so the callback can set their arguments.
		// setArguments has to run before a fragment is added to a manager, which here happens only
		// once the adapter is attached.
		UserInfoFragment userInfoFragment = new UserInfoFragment();
		HistoryHomeworkFragment historyHomeworkFragment = new HistoryHomeworkFragment();

		if (!TextUtils.isEmpty(mUserId)) {
			// The id must be a decimal integer string: "1024" becomes 1024, while a non-numeric
			// value throws NumberFormatException before any request is sent.
			UserCenterDao.getInstance().getUserInfo(Integer.parseInt(mUserId), new ResCallBack<BaseBean<UserInfo>>(StudentInfoActivity.this) {

				@Override public void onCall(BaseBean<UserInfo> userInfoBaseBean, Call call, Response response) throws JSONException {
					// A null response or null data leaves the header untouched and the fragments
					// without arguments, but the pager below is still shown.
					if (userInfoBaseBean != null && userInfoBaseBean.getData() != null) {
						UserInfo userInfo = userInfoBaseBean.getData();
						Bundle bundle = new Bundle();
						// Both fragments receive the same Bundle under the key "userInfo".
						bundle.putSerializable("userInfo", userInfo);
						userInfoFragment.setArguments(bundle);
						historyHomeworkFragment.setArguments(bundle);
						// The avatar loads only when a head image key exists; the URL is a fixed
						// prefix followed by that key.
						if (!TextUtils.isEmpty(userInfo.getHeadImgKey())) {
							GlideImgManager.glideLoaderApi(mContext, "http://cdn-share.example/" + userInfo.getHeadImgKey(), mUserInfoIconIv);
						}

						mUserNameTv.setText(userInfo.getNickName());
						// The numeric id is shown as text, for example 1024 becomes "1024".
						mUserIdTv.setText(String.valueOf(userInfo.getID()));
						// A gender of 1 leaves the icon unselected; any other value, including 0,
						// selects it.
						mUserGenderIv.setSelected(userInfo.getGender() != 1);
					}
					stateLayout.showCustomView(mStudentInfoVp);
					mFragments.add(userInfoFragment);
					mFragments.add(historyHomeworkFragment);
					// Fragments and titles are paired by index, so the lists must stay the same
					// length and order.
					mStudentInfoVp.setAdapter(new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
				}
			});
		} else {
			stateLayout.showCustomView(mStudentInfoVp);
			mFragments.add(userInfoFragment);
			mFragments.add(historyHomeworkFragment);
			mStudentInfoVp.setAdapter(new DownloadCenterFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Launch helper; passing a null or empty userId opens the screen without loading a user.
	 */
	public static void gotoStudentInfoActivity(Context context, String userId) {
		Intent intent = new Intent(context, StudentInfoActivity.class);
		intent.putExtra("userId", userId);
		context.startActivity(intent);
	}

	/**
	 * A switch on the id keeps the handler shared; only the back image is bound to it, and it
	 * closes the screen.
	 */
	@OnClick(R.id.student_info_back_iv) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.student_info_back_iv:
				finish();
				break;
		}
	}
}
