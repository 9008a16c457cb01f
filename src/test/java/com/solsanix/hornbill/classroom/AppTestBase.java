package com.solsanix.hornbill.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server on this machine, the setting that points the app
 * at it, and steps that let the main looper run while HTTP answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() {
        System.setProperty(GAPP.SERVER_SETTING, "http://127.0.0.1:" + StubServer.start());
    }

    @Before
    public void resetServer() {
        StubServer.reset();
        // The device's media decoder: every source is a 60 s track, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** ButterKnife's click debounce is one static flag re-armed by a posted task that a test's end can drop. */
    @Before
    public void armClicks() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Singletons outlive a test; drop them so the next test starts clean. */
    @After
    public void dropSingletons() throws Exception {
        clearStatic(MusicPlayer.class, "player");
        clearStatic(EventBus.class, "defaultInstance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(10);
        }
        fail("condition not met in 10 s");
    }

    /** Lets ~300 ms of main-looper work and HTTP answers happen. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs a user in through the app's own calls, with the SMS code the server made. */
    protected static int loginAs(final String phone) {
        LoginManager.getInstance().clearLogin();
        LoginManager.getInstance().setAccessToken("");
        final UserCenterDao dao = UserCenterDao.getInstance();
        final boolean[] sent = {false};
        dao.GetVCode(phone, new ResCallBack<BaseBean<String>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<String> bean, Call call, Response response) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        final String code = StubServer.codeFor(phone);
        dao.userLogin(phone, code, new ResCallBack<BaseBean<UserInfo>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<UserInfo> bean, Call call, Response response) {
                LoginManager.getInstance().saveUserInfo(bean.getData());
                dao.accessToken(phone, code, new ResCallBack<BaseBean<String>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onCall(BaseBean<String> token, Call call, Response response) {
                        LoginManager.getInstance().setAccessToken(token.getData());
                    }
                });
            }
        });
        waitFor(() -> !LoginManager.getInstance().getAccessToken().isEmpty() && LoginManager.getInstance().isLogin());
        return LoginManager.getInstance().getUserID();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next Intent the app started (activity), or null. */
    protected static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next Intent the app started, checked to open this screen. */
    protected static Intent started(Class<?> type) {
        Intent intent = nextActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launches the screen the app started next, checking its class. */
    protected static <T extends Activity> T follow(Class<T> type) {
        return launch(type, started(type));
    }

    /** Taps a view (it must take the click), then lets the main looper run. */
    protected static void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of a screen. */
    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** The text of a TextView under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a TextView of a screen. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row at this adapter position, waited for and laid out (the host draws no frames). */
    protected static View row(RecyclerView list, int position) {
        View[] found = {null};
        waitFor(() -> {
            laidOut(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            found[0] = holder == null ? null : holder.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Lays the whole list out as the next frame would; returns how many rows it then shows. */
    protected static int laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    /** Lays a list out at this height, as a screen shows part of it. */
    protected static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    /** Sends one request through an app DAO and returns the reply's Data (Code 200) read as this type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <T> T reply(Class<T> type, Consumer<ResCallBack> request) {
        Object[] got = {null, false};
        request.accept(new ResCallBack<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(String body, Call call, Response response) {
                JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("Data");
                got[0] = new Gson().fromJson(data, type);
                got[1] = true;
            }
        });
        waitFor(() -> (Boolean) got[1]);
        return (T) got[0];
    }

    /** Picks this platform in the open share dialog; returns the text handed to the share sheet. */
    protected static String shareText(int platform) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no share dialog showing", dialog != null && dialog.isShowing());
        tap(dialog.findViewById(platform));
        Intent chooser = nextActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
