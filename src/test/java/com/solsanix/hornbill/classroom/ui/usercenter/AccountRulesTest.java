/*
 * Robolectric tests that log in through the base class's loginAs with a fixed phone number, then
 * check LoginManager's stored user and token, a nickname update as read back with
 * AccountJobsTest.serverUser, and paging on the help and message screens. The two list screens
 * share checkPaging and scrollDuringRefresh. These find the list by ID and the refresh layout by
 * R.id.refreshLayout, and they drive TwinklingRefreshLayout directly instead of through gestures.
 * Every step waits on or asserts the adapter's item count, so the expected totals are the row
 * counts the logged-in account is expected to have.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import static com.solsanix.hornbill.classroom.ui.usercenter.AccountJobsTest.serverUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.LoginManager;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.usercenter.UserInfo;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Call;
import okhttp3.Response;

/** Rules the account jobs rest on: the stored login, partial profile updates, FAQ and message paging. */
public class AccountRulesTest extends AppTestBase {

    /** The user is one stored JSON; a setter changes one field; logout drops the user but not the token. */
    @Test
    public void storedUserAndToken() {
        // loginAs returns the user's ID; 10001 is the ID this phone number is expected to get, and
        // the nickname and address checked below are that account's values from login.
        assertEquals(10001, loginAs("13800000001"));
        LoginManager manager = LoginManager.getInstance();
        String token = manager.getAccessToken();
        // Only the school is set here, so the unchanged nickname and address read back afterwards
        // show that a setter leaves the other stored fields alone.
        manager.setSchool("星星幼儿园");
        UserInfo stored = manager.getUserInfo();
        assertEquals("星星幼儿园", stored.getSchool());
        assertEquals("王老师", stored.getNickName());
        assertEquals("上海市 上海市 浦东新区", stored.getAddress());

        // Saving null stands for logout; getUserID then falls back to GAPP.NormalInt instead of
        // the old ID.
        manager.saveUserInfo(null);
        assertFalse(manager.isLogin());
        assertNull(manager.getUserInfo());
        assertEquals(GAPP.NormalInt, manager.getUserID());
        assertEquals(token, manager.getAccessToken());
        // A setter called while no user is stored must not bring the login back, so isLogin stays
        // false afterwards.
        manager.setNickName("某人");
        assertFalse(manager.isLogin());
    }

    /** UpdateUserInfo sends one field and the user's ID; the server keeps every other field. */
    @Test
    public void partialUpdateKeepsOtherFields() {
        int id = loginAs("13800000001");
        // A one-element array lets the anonymous callback set a flag the method can poll, because
        // captured locals must be effectively final.
        final boolean[] done = new boolean[1];
        UserCenterDao.getInstance().updateUserNickName("李老师", id, new ResCallBack<BaseBean<String>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<String> bean, Call call, Response response) {
                done[0] = true;
            }
        });
        // The server copy is read only after onCall has set the flag; reading earlier could still
        // see the old nickname.
        waitFor(() -> done[0]);
        UserInfo saved = serverUser();
        assertEquals("李老师", saved.getNickName());
        // These are the fields the request did not name, so they must still hold the account's
        // values from before the update.
        assertEquals(0, saved.getGender());
        assertEquals("阳光幼儿园", saved.getSchool());
        assertEquals("上海市 上海市 浦东新区", saved.getAddress());
    }

    /** Pages of ten: load more stops after a short page; a pull refresh starts again at page one. */
    @Test
    public void faqAndMessagePaging() {
        loginAs("13900000020");
        checkPaging(launch(HelpAndFeedActivity.class), R.id.normal_question_rv, 12);
        checkPaging(launch(MessageCenterActivity.class), R.id.message_rv, 13);
    }

    /** Scrolling while a pull refresh waits for its first page binds no row from the emptied list. */
    @Test
    public void faqAndMessagesScrollDuringRefresh() {
        loginAs("13900000021");
        scrollDuringRefresh(launch(HelpAndFeedActivity.class), R.id.normal_question_rv);
        scrollDuringRefresh(launch(MessageCenterActivity.class), R.id.message_rv);
    }

    private static void scrollDuringRefresh(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list is laid out first so that the scroll below can bind rows past the first screen.
        layOut(list, 300);
        ((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startRefresh();
        // The scroll comes right after startRefresh and before the refreshed first page arrives,
        // so rows are bound while the list may be empty; an exception here fails the test.
        list.scrollBy(0, 3000);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    private static void checkPaging(Activity screen, int listId, int all) {
        RecyclerView list = screen.findViewById(listId);
        TwinklingRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first load more fetches page two, which holds all minus 10 rows: 2 for the FAQ list
        // and 3 for messages, a short page.
        refresh.startLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == all);
        // Page two was short, so this load more must add nothing; settle lets any request finish
        // before the count is checked unchanged.
        refresh.startLoadMore();
        settle();
        assertEquals(all, list.getAdapter().getItemCount());
        // A refresh brings the list back to page one; the load more after it must fetch page two
        // again, which shows that the page counter was reset.
        refresh.startRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        refresh.startLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == all);
    }
}
