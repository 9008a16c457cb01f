package com.solsanix.hornbill.classroom;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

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
        final UserCenterDao dao = UserCenterDao.getInstance();
        dao.GetVCode(phone, new ResCallBack<BaseBean<String>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<String> bean, Call call, Response response) {
            }
        });
        waitFor(() -> StubServer.codeFor(phone) != null);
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
}
