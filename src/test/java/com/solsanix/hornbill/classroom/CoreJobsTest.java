/*
 * Robolectric tests that check the app's core behaviour from the outside: splash timing, the
 * update dialog, offline start-up, the footer tabs, the login gate, the double back press,
 * ResCallBack's routing by reply code, PagerHelper paging and SPManager storage. Each test starts
 * screens through AppTestBase helpers (launch, settle, waitFor, nextActivity, latestToast). It
 * then asserts on what was started, shown or toasted. Where timing matters, the main looper is
 * advanced by explicit amounts instead of waiting in real time. Tests share the StubServer's
 * static state, which setVersion changes, and the SPManager singleton.
 */
package com.solsanix.hornbill.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.services.NetworkStateService;
import com.solsanix.hornbill.classroom.ui.StartAc;
import com.solsanix.hornbill.classroom.ui.fragment.AccountFragment;
import com.solsanix.hornbill.classroom.ui.fragment.CourseFragment;
import com.solsanix.hornbill.classroom.ui.fragment.HomeWorkFragment;
import com.solsanix.hornbill.classroom.ui.homework.teacher.HomeWorkTeacherActivity;
import com.solsanix.hornbill.classroom.ui.usercenter.LoginActivity;
import com.solsanix.hornbill.classroom.utils.PagerHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import stubserver.StubServer;

public class CoreJobsTest extends AppTestBase {

    @Test
    public void launchShowsSplashForThreeSecondsThenMain() {
        StartAc start = launch(StartAc.class);
        // The looper moves 2900 ms and then another 100 ms. The first check proves nothing starts
        // before the three-second mark; the second proves MainAc starts right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainAc.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // A second splash is paused, stopped and destroyed before its delay runs out. Idling 3 s
        // more must then start nothing, so the delayed jump to MainAc has to be dropped along with
        // the activity.
        Robolectric.buildActivity(StartAc.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("backing out of the splash opens nothing", nextActivity());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        // Both storage permissions are granted up front, so the two launches below differ only in
        // the version the StubServer reports.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch(MainAc.class);
        settle();
        // With the server's default version, no dialog of any kind may exist after the first
        // launch settles.
        assertNull(ShadowDialog.getLatestDialog());

        // Once the server reports 1.0.1, a fresh MainAc must show a dialog. waitFor polls because
        // the version reply comes back asynchronously.
        StubServer.setVersion("1.0.1");
        launch(MainAc.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void offlineLaunchWatchesNetworkAndTellsWhenBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo makes the app see no connection at launch.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch(MainAc.class);
        // Robolectric records started services without running them. The first one recorded must
        // be NetworkStateService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NetworkStateService.class.getName(), service.getComponent().getClassName());

        // The service is created by hand so it exists to react. The network then turns into
        // connected Wi-Fi and CONNECTIVITY_ACTION is broadcast, after which the net_back toast
        // must appear.
        Robolectric.setupService(NetworkStateService.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_back), latestToast());
    }

    @Test
    public void footerSwitchesTheThreeTabs() {
        MainAc main = launch(MainAc.class);
        settle();
        FragmentManager fm = main.getSupportFragmentManager();
        // After launch the course tab is the one shown. Each footer click must leave exactly one
        // visible fragment of the matching class, including the click that returns to course.
        assertEquals(CourseFragment.class, shownTab(fm));
        main.findViewById(R.id.footer_homework).performClick();
        assertEquals(HomeWorkFragment.class, shownTab(fm));
        main.findViewById(R.id.footer_account).performClick();
        assertEquals(AccountFragment.class, shownTab(fm));
        main.findViewById(R.id.footer_course).performClick();
        assertEquals(CourseFragment.class, shownTab(fm));
    }

    /**
     * Returns the class of the single fragment that is not hidden and has a view, or null if none
     * does. A second such fragment fails the test at once.
     */
    private static Class<?> shownTab(FragmentManager fm) {
        Class<?> shown = null;
        for (Fragment fragment : fm.getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null) {
                assertNull("one tab at a time", shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }

    @Test
    public void loginGateOpensLoginAndClosesWhenCancelled() {
        HomeWorkTeacherActivity gated = launch(HomeWorkTeacherActivity.class);
        // Opening the teacher homework screen without a login starts LoginActivity at once with an
        // int extra "type" of 1. The default of -1 makes a missing extra fail the check.
        Intent login = shadowOf(gated).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", -1));
        // The login screen is launched with the very Intent the gate sent, so it sees the same
        // extras.
        LoginActivity loginAc = launch(LoginActivity.class, login);
        loginAc.findViewById(R.id.login_top_back_iv).performClick();
        assertTrue(loginAc.isFinishing());
        // Robolectric does not pass results between separately launched activities, so the login's
        // result code is handed back by hand. The gated screen must then finish itself.
        shadowOf(gated).receiveResult(login, shadowOf(loginAc).getResultCode(), null);
        assertTrue(gated.isFinishing());
    }

    @Test
    public void offlineShowsNoNetworkViewAndLoadsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainAc main = launch(MainAc.class);
        settle();
        // Fragment 0 is the course tab. The loop keeps the text of the last visible child of its
        // state_layout that has a tv_message, and that text must be the no_network_tip string.
        ViewGroup state = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.state_layout);
        String shown = null;
        for (int i = 0; i < state.getChildCount(); i++) {
            View child = state.getChildAt(i);
            if (child.isShown() && child.findViewById(R.id.tv_message) != null) {
                shown = ((TextView) child.findViewById(R.id.tv_message)).getText().toString();
            }
        }
        assertEquals(main.getString(R.string.no_network_tip), shown);
    }

    @Test
    public void backTwiceExitsMain() {
        MainAc main = launch(MainAc.class);
        // Two presses with no clock advance between them: the first only toasts and leaves MainAc
        // running, the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** ResCallBack: 200 reaches onCall; 201/202 only toast the Msg; 203 and a body that is no JSON go to onError. */
    @Test
    public void replyCodesDecideTheCallbackPath() throws Exception {
        // Each call builds a fresh callback, so the returned path records only that reply. An
        // empty string means neither onCall nor onError ran, which the 201 and 202 cases expect
        // alongside their toasts.
        assertEquals("call", deliver("{\"Code\":200,\"Msg\":\"ok\",\"Data\":\"x\"}"));
        assertEquals("", deliver("{\"Code\":201,\"Msg\":\"已存在\",\"Data\":null}"));
        assertEquals("已存在", latestToast());
        assertEquals("", deliver("{\"Code\":202,\"Msg\":\"无权限\",\"Data\":null}"));
        assertEquals("无权限", latestToast());
        assertEquals("error", deliver("{\"Code\":203,\"Msg\":\"bad\",\"Data\":null}"));
        assertEquals("error", deliver("<html>502</html>"));
    }

    /**
     * Wraps the body in a 200 OK OkHttp Response of type application/json. It then runs
     * convertSuccess and onSuccess in the order the network layer would, and returns the callbacks
     * reached, joined by commas. null is passed in place of the Call.
     */
    private static String deliver(String body) throws Exception {
        final List<String> path = new ArrayList<>();
        ResCallBack<BaseBean<String>> callBack = new ResCallBack<BaseBean<String>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<String> bean, Call call, Response response) {
                path.add("call");
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                path.add("error");
            }
        };
        Response response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
        callBack.onSuccess(callBack.convertSuccess(response), null, response);
        return String.join(",", path);
    }

    @Test
    public void pagingMovesOnOnlyAfterAFullPage() {
        // The index starts at 1. A full page of PAGE_SIZE rows lets loadMore move to 2. A short
        // page of 3 rows makes both loadFinish and loadMore false and leaves the index at 2.
        // refreshPage returns to 1 and sets the refresh flag.
        PagerHelper pager = new PagerHelper(RuntimeEnvironment.getApplication());
        assertEquals(1, pager.getPageIndex());
        assertTrue(pager.loadFinish(Constants.PAGE_SIZE));
        assertTrue(pager.loadMore());
        assertEquals(2, pager.getPageIndex());
        assertFalse(pager.loadFinish(3));
        assertFalse(pager.loadMore());
        assertEquals(2, pager.getPageIndex());
        pager.refreshPage();
        assertEquals(1, pager.getPageIndex());
        assertTrue(pager.isRefresh());
    }

    @Test
    public void storedSettingsKeepTheirTypes() {
        // Before any write, the play ID reads back as GAPP.NormalInt and the timing as "". After
        // the writes, 42 comes back as an int and the TimingMode value as its enum name "HOUR30".
        SPManager sp = SPManager.getInstance();
        assertEquals(GAPP.NormalInt, sp.getPlayID());
        assertEquals("", sp.getPlayTiming());
        sp.setPlayID(42);
        sp.setPlayTiming(Constants.TimingMode.HOUR30);
        assertEquals(42, sp.getPlayID());
        assertEquals("HOUR30", sp.getPlayTiming());
    }
}
