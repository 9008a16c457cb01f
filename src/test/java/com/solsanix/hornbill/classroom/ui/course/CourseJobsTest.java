/*
 * Robolectric tests for the course area. Each opens a screen the way the app does, either from
 * MainAc's course tab via home() or through the screen's static starter called from a bare
 * Activity. They then wait with waitFor for StubServer's asynchronous replies and assert on row
 * counts, texts, started Intents, toasts and what the server now stores. Small helpers count
 * adapter items (rows, grid), tap rows and grid cells, and trigger TwinklingRefreshLayout refresh
 * and load-more. finishPages fires the WebView finish callback by hand. Several tests reach
 * private static or instance state by reflection: AudioRecordButton's filePath, MediaManager's
 * mPlayer and StubServer's cat catalogue, which drop edits in place so later requests see shorter
 * lists. The player tests create MusicPlayService from the Intent the screen recorded and read
 * MusicPlayer's now-playing track and queue.
 */
package com.solsanix.hornbill.classroom.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.MainAc;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.CourseKidsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseWeCommentsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.usercenter.LoginActivity;
import com.solsanix.hornbill.classroom.widget.audio.AudioRecordButton;
import com.solsanix.hornbill.classroom.widget.audio.MediaManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.IntStream;

import stubserver.StubServer;

/**
 * Jobs C1–C17 of the course tab, each started where the app starts it (MainAc's course tab, or the
 * Intent the screen before sends), against the stand-in server; then the rules they rest on.
 */
public class CourseJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ steps

    /** MainAc with its course tab loaded. */
    private static MainAc home() {
        // Each section fills only when its own reply arrives, so the wait lasts until all five
        // lists have at least one item.
        MainAc main = launch(MainAc.class);
        waitFor(() -> rows(main, R.id.course_column_rv) > 0 && rows(main, R.id.course_kids_rv) > 0
                && grid(main, R.id.course_story_gv) > 0 && grid(main, R.id.course_story_album_gv) > 0
                && grid(main, R.id.home_category_gv) > 0);
        return main;
    }

    private static int rows(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        // Counts zero both when the view is absent under root and when no adapter is set yet. That
        // lets waitFor poll before a list exists, for example in a ViewPager tab not yet built.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static int rows(Activity a, int id) {
        // Searches the whole decor view, so lists inside fragments are found as well.
        return rows(a.getWindow().getDecorView(), id);
    }

    private static int grid(Activity a, int id) {
        AdapterView<?> gv = (AdapterView<?>) a.findViewById(id);
        // Unlike rows, an id that is not found throws here; only a missing adapter counts as zero.
        return gv.getAdapter() == null ? 0 : gv.getAdapter().getCount();
    }

    private static void tapGrid(Activity a, int id, int position) {
        AdapterView<?> gv = (AdapterView<?>) a.findViewById(id);
        // The cell is built through the adapter's getView, and the position is passed as both
        // position and id. A click listener reading either one gets the cell's index.
        gv.performItemClick(gv.getAdapter().getView(position, null, gv), position, position);
    }

    private static View row(View root, int id, int position) {
        return row((RecyclerView) root.findViewById(id), position);
    }

    private static View row(Activity a, int id, int position) {
        return row(a.getWindow().getDecorView(), id, position);
    }

    /**
     * Waits for the exact total, not just growth. For example, a first page of 10 plus a second of
     * 2 means expected is 12.
     */
    private static void loadMore(Activity a, int refreshId, int listId, int expected) {
        ((TwinklingRefreshLayout) a.findViewById(refreshId)).startLoadMore();
        waitFor(() -> rows(a, listId) == expected);
    }

    private static void finishPages(Activity a) {
        WebView web = (WebView) a.findViewById(R.id.mWebView);
        // Robolectric's WebView loads nothing, so onPageFinished is called on the screen's own
        // client with the URL it last loaded. The screen then runs its page-finished handling,
        // which the tests check as content_fl turning visible.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
    }

    /** The player service, as Android would create it for the Intent the screen started. */
    private static void startPlayerService() {
        Intent service;
        // Skips other recorded services, such as NetworkStateService started by MainAc, until the
        // MusicPlayService Intent comes up. assertNotNull fails the test if the record runs out
        // first.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(service);
        } while (!MusicPlayService.class.getName().equals(service.getComponent().getClassName()));
        // Creates the service from that exact Intent and delivers onStartCommand with flags 0 and
        // startId 1.
        Robolectric.buildService(MusicPlayService.class, service).create().startCommand(0, 1);
    }

    private static WeCourseDetails firstCourse() {
        // Opens row 0 of the column list and follows to WeCourseDetails. It then waits for the
        // first page of 10 comments and a non-empty title.
        MainAc main = home();
        tap(row(main, R.id.course_column_rv, 0));
        WeCourseDetails details = follow(WeCourseDetails.class);
        waitFor(() -> rows(details, R.id.we_recycler_view) == 10 && text(details, R.id.we_title_txt).length() > 0);
        return details;
    }

    /** Sends a text comment from a comment bar and waits for the list to show it first. */
    private static void sendText(Activity a, String words) {
        ((EditText) a.findViewById(R.id.we_chat_msg)).setText(words);
        // The wait requires the new words in row 0, so after a send the list must show the newest
        // comment first.
        tap(a, R.id.we_chat_send);
        waitFor(() -> rows(a, R.id.we_recycler_view) > 0 && words.equals(text(row(a, R.id.we_recycler_view, 0), R.id.tv_content)));
    }

    /** Holds the record button about this long, the microphone writing a small file; returns the fewest and most whole seconds held. */
    private static long[] record(Activity a, long millis) throws Exception {
        // Presses the record button, writes a few bytes into the file at the button's private
        // filePath, sleeps, then releases. For a 3200 ms hold, up minus down floors to 3 s and the
        // span from before to after also floors to 3, giving {3, 3}.
        AudioRecordButton button = (AudioRecordButton) a.findViewById(R.id.we_chat_sound);
        long before = System.currentTimeMillis();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long down = System.currentTimeMillis();
        Field path = AudioRecordButton.class.getDeclaredField("filePath");
        path.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((String) path.get(button))) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        Thread.sleep(millis);
        long up = System.currentTimeMillis();
        now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // The button reads the clock within the two touches: its length lies between these bounds.
        return new long[]{(up - down) / 1000, (System.currentTimeMillis() - before) / 1000};
    }

    /** The course's newest comment as the server keeps it. */
    private static CourseWeCommentsBean newestComment() {
        // Asks the DAO directly for course 101's comments, page 1 with size 1, through reply. The
        // result reflects what the server stored, not what a screen shows.
        return reply(CourseWeCommentsBean[].class, cb -> CourseHomeDao.getInstance().getCourseComments(101, 1, 1, cb))[0];
    }

    private static void voiceMode(Activity a) {
        // Recording and storage permissions are granted before the toggle. After it, the record
        // button must be visible and the text box gone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(a, R.id.we_chat_type);
        assertEquals(View.VISIBLE, a.findViewById(R.id.we_chat_sound).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.we_chat_msg).getVisibility());
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void c1HomeShowsItsSixSections() {
        MainAc main = home();
        // The banner must turn visible while the single fallback image banner_img stays gone. Then
        // the section counts are checked: 3 categories, 10 columns, 3 parenting articles, 3
        // stories and 4 albums.
        waitFor(() -> main.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.banner_img).getVisibility());
        assertEquals(3, grid(main, R.id.home_category_gv));
        assertEquals(10, rows(main, R.id.course_column_rv));
        assertEquals(3, rows(main, R.id.course_kids_rv));
        assertEquals(3, grid(main, R.id.course_story_gv));
        assertEquals(4, grid(main, R.id.course_story_album_gv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.content_view).getVisibility());
        assertEquals("如何培养孩子的阅读兴趣", text(row(main, R.id.course_kids_rv, 0), R.id.kids_title_tv));
    }

    @Test
    public void c1OfflineHomeRetriesWhenBackOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live NetworkInfo is saved before going offline so the same object can be restored
        // before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainAc main = launch(MainAc.class);
        settle();
        ViewGroup state = (ViewGroup) main.findViewById(R.id.state_layout);
        // The retry view is searched in the state layout's last child. It must be on screen, with
        // no course rows loaded while offline.
        View retry = state.getChildAt(state.getChildCount() - 1).findViewById(R.id.tv_retry);
        assertTrue(retry.isShown());
        assertEquals(0, rows(main, R.id.course_column_rv));

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(retry);
        // With the network back, one tap on retry must load the sections, checked through the
        // column and album counts, and show content_view again.
        waitFor(() -> rows(main, R.id.course_column_rv) == 10 && grid(main, R.id.course_story_album_gv) == 4);
        assertTrue(main.findViewById(R.id.content_view).isShown());
    }

    @Test
    public void c2BannerOpensItsLinkAndSharesByType() {
        MainAc main = home();
        // The banner's first child is its pager. Once it has pages, the first page is tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        tap(pager.getChildAt(0));
        BannerDetails details = follow(BannerDetails.class);
        // The detail page loads course 101's HTML page. The share sheet opened from ib_right must
        // carry the same URL, and ib_left must finish the screen.
        assertEquals("http://admin.learning.example/html/Course/101.html", shadowOf((WebView) details.findViewById(R.id.mWebView)).getLastLoadedUrl());
        finishPages(details);
        assertEquals(View.VISIBLE, details.findViewById(R.id.content_fl).getVisibility());
        tap(details, R.id.ib_right);
        assertTrue(shareText(R.id.share_wx_tv).contains("http://admin.learning.example/html/Course/101.html"));
        tap(details, R.id.ib_left);
        assertTrue(details.isFinishing());
    }

    @Test
    public void c3c4CategoryTabsByAgeListDocsAndOpenOne() {
        MainAc main = home();
        // Category cell 0 opens CategoryAc, which must offer four age tabs. Tab 0's doc list loads
        // 10 rows, then 12 after load-more, and the first row's ranking reads "1".
        tapGrid(main, R.id.home_category_gv, 0);
        CategoryAc category = follow(CategoryAc.class);
        ViewPager pager = (ViewPager) category.findViewById(R.id.category_list_vp);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("托班(2-3岁)", pager.getAdapter().getPageTitle(0));
        // The pager's own adapter supplies tab 0's fragment. Its view only exists after the pager
        // has laid the tab out, hence the wait.
        waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        View list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> rows(list, R.id.recycler_view) == 10);
        ((TwinklingRefreshLayout) list.findViewById(R.id.refreshLayout)).startLoadMore();
        waitFor(() -> rows(list, R.id.recycler_view) == 12);
        assertEquals("1", text(row(list, R.id.recycler_view, 0), R.id.category_sn_ranking_tv));
        tap(row(list, R.id.recycler_view, 0));
        CategoryDetails doc = follow(CategoryDetails.class);
        // The tapped doc, id 501, opens its HTML page, and the share text from toolbar_right_iv
        // must contain that URL.
        assertEquals("http://admin.example/html/OfficialDocInfo/501.html", shadowOf((WebView) doc.findViewById(R.id.mWebView)).getLastLoadedUrl());
        tap(doc, R.id.toolbar_right_iv);
        assertTrue(shareText(R.id.share_wx_tv).contains("http://admin.example/html/OfficialDocInfo/501.html"));
    }

    @Test
    public void c5CourseDetailShowsCountsVideoAndComments() {
        WeCourseDetails details = firstCourse();
        View root = details.getWindow().getDecorView();
        assertEquals("微课：认识颜色", text(root, R.id.we_title_txt));
        // The heading's count is 12 while the list shows only the first page of 10.
        assertEquals("10", text(root, R.id.we_favour_txt));
        assertEquals("100", text(root, R.id.we_play_txt));
        assertEquals("评论（12）", text(root, R.id.we_comments_count_txt));
        assertEquals("微课：认识颜色", details.weVideoPlayer.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.we_recycler_view).getVisibility());
    }

    @Test
    public void c6TextCommentNeedsLoginAndWords() {
        WeCourseDetails details = firstCourse();
        ((EditText) details.findViewById(R.id.we_chat_msg)).setText("好课");
        // Without a login, sending opens LoginActivity instead of posting.
        tap(details, R.id.we_chat_send);
        started(LoginActivity.class);

        loginAs("13800000002");
        ((EditText) details.findViewById(R.id.we_chat_msg)).setText("   ");
        tap(details, R.id.we_chat_send);
        assertEquals("请评论内容!", latestToast());

        sendText(details, "好课");
        assertEquals("评论成功", latestToast());
        // A successful send clears the input. The new first row shows the logged-in parent's name
        // and hides the voice area.
        assertEquals("", text(details, R.id.we_chat_msg));
        View first = row(details, R.id.we_recycler_view, 0);
        assertEquals("小明家长", text(first, R.id.tv_username));
        assertEquals(View.GONE, first.findViewById(R.id.play_sound_rl).getVisibility());
        // A text comment goes as TypeID 0 with no length.
        CourseWeCommentsBean sent = newestComment();
        assertEquals(0, sent.getTypeID());
        assertEquals(0, sent.getTLen());
        assertEquals("好课", sent.getContents());
    }

    @Test
    public void c7VoiceCommentIsRecordedUploadedAndPosted() throws Exception {
        WeCourseDetails details = firstCourse();
        loginAs("13800000002");
        voiceMode(details);
        // The sent length must fall between the two returned bounds. For this 3.2 s hold that is
        // normally exactly 3.
        long[] held = record(details, 3200);
        waitFor(() -> "评论成功".equals(latestToast()));
        // It goes as voice (TypeID 1), its length the whole seconds held, its content the uploaded key.
        CourseWeCommentsBean sent = newestComment();
        assertEquals(1, sent.getTypeID());
        assertTrue(sent.getTLen() + " s from a hold of " + held[0] + "-" + held[1] + " s", held[0] <= sent.getTLen() && sent.getTLen() <= held[1]);
        // The content must match the key pattern EduBox/CourseComments/<name>.mp3.
        assertTrue(sent.getContents().matches("EduBox/CourseComments/.+\\.mp3"));
        // After the post the list goes back to a first page of 10. The voice row comes first,
        // showing its seconds followed by two apostrophes.
        waitFor(() -> rows(details, R.id.we_recycler_view) == 10
                && (sent.getTLen() + "''").equals(text(row(details, R.id.we_recycler_view, 0), R.id.time_seconds_tv)));
        View first = row(details, R.id.we_recycler_view, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.play_sound_rl).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_content).getVisibility());
        // The local recording and its converted copy are gone once uploaded.
        waitFor(() -> new File(details.getFilesDir(), "record").list().length == 0);
        // A hold under a second still goes as 1 s.
        record(details, 400);
        // The wait lasts until the server's newest comment has a different ID from the first voice
        // comment. Its length must then be 1 even though 400 ms floors to 0 seconds.
        waitFor(() -> newestComment().getID() != sent.getID());
        assertEquals(1, newestComment().getTLen());
    }

    @Test
    public void c8DeleteOwnCommentAfterConfirm() {
        // The comment is posted as a logged-in parent, so row 0 is that user's own and offers
        // delete. Deleting takes the dialog's right-hand button.
        WeCourseDetails details = firstCourse();
        loginAs("13800000003");
        sendText(details, "要删的评论");
        tap(row(details, R.id.we_recycler_view, 0).findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.normal_dialog_right_tv));
        // Success means the toast, a reloaded first page of 10, and a row 0 whose text is no
        // longer the deleted words. The dialog must also be closed.
        waitFor(() -> "评论删除成功!".equals(latestToast()) && rows(details, R.id.we_recycler_view) == 10
                && !"要删的评论".equals(text(row(details, R.id.we_recycler_view, 0), R.id.tv_content)));
        assertFalse(confirm.isShowing());
    }

    @Test
    public void c9PlayAVoiceCommentAndStopIt() throws Exception {
        WeCourseDetails details = firstCourse();
        // Row 0 of course 101 is a 2-second voice comment. Tapping it must start the row's
        // animation and set MediaManager's static player to the CDN URL mapped through GAPP.route.
        View voice = row(details, R.id.we_recycler_view, 0);
        assertEquals("2''", text(voice, R.id.time_seconds_tv));
        tap(voice.findViewById(R.id.play_sound_rl));
        AnimationDrawable anim = (AnimationDrawable) voice.findViewById(R.id.play_sound_anim_iv).getBackground();
        assertTrue(anim.isRunning());
        Field field = MediaManager.class.getDeclaredField("mPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(null);
        assertEquals(DataSource.toDataSource(GAPP.route("http://cdn-audios.example/EduBox/Media/comment1.mp3")), shadowOf(player).getDataSource());
        // A second tap on the same row stops it.
        tap(voice.findViewById(R.id.play_sound_rl));
        // After the second tap the static player field is null and the animation is no longer
        // running.
        assertEquals(null, field.get(null));
        assertFalse(anim.isRunning());
    }

    @Test
    public void c10AllCommentsPagedWithTheSameBar() {
        WeCourseDetails details = firstCourse();
        // we_comment_tv opens the full comment list, which pages from 10 to 12 rows.
        tap(details, R.id.we_comment_tv);
        WeCourseComment all = follow(WeCourseComment.class);
        waitFor(() -> rows(all, R.id.we_recycler_view) == 10);
        loadMore(all, R.id.refreshLayout, R.id.we_recycler_view, 12);
        loginAs("13800000002");
        sendText(all, "全部留言里的评论");
        // Sending from this screen reloads the list to a first page of 10, so paging restarts
        // after a post.
        waitFor(() -> rows(all, R.id.we_recycler_view) == 10);
    }

    @Test
    public void c11PastCoursesPagedAndOpened() {
        MainAc main = home();
        tap(main, R.id.course_we_ll);
        WeCourseHistory history = follow(WeCourseHistory.class);
        waitFor(() -> rows(history, R.id.recycler_view) == 10);
        loadMore(history, R.id.refresh_layout, R.id.recycler_view, 12);
        // Row 11, the twelfth course across two pages, must start WeCourseDetails with id 112.
        tap(row(history, R.id.recycler_view, 11));
        assertEquals(112, started(WeCourseDetails.class).getIntExtra("id", 0));
    }

    @Test
    public void c12ParentingListAndArticleLike() {
        MainAc main = home();
        tap(main, R.id.course_kids_ll);
        KidsCourse kids = follow(KidsCourse.class);
        waitFor(() -> rows(kids, R.id.recycler_view) == 10);
        // The author line and the page URL for article 401 must match between the list row and the
        // article screen.
        assertEquals("来自：张老师", text(row(kids, R.id.recycler_view, 0), R.id.kids_quote_tv));
        tap(row(kids, R.id.recycler_view, 0));
        KidsDetails article = follow(KidsDetails.class);
        assertEquals("如何培养孩子的阅读兴趣", text(article, R.id.kids_title_tv));
        assertEquals("来自：张老师", text(article, R.id.kids_quote_tv));
        assertEquals("http://articles.example/html/ArticlesInfo/401.html", shadowOf((WebView) article.findViewById(R.id.mWebView)).getLastLoadedUrl());

        // Tapping kids_details_ll likes the article. The server's count for the first article must
        // reach 21, polled through reply until it does.
        tap(article, R.id.kids_details_ll);
        waitFor(() -> "点赞".equals(latestToast()));
        waitFor(() -> reply(CourseKidsBean[].class, cb -> CourseHomeDao.getInstance().getKids(1, 1, cb))[0].getLikeCount() == 21);
    }

    @Test
    public void c13StoryCategoryShowsAlbumsSinglesAndLinks() {
        StoryAlbumAc category = storyCategory();
        // Album and single-story rows of category 1 both show their titles in story_title_item_iv.
        assertEquals("小熊系列故事", text(row(category, R.id.story_album_rv, 0), R.id.story_title_item_iv));
        assertEquals("小狗的礼物", text(row(category, R.id.story_single_rv, 0), R.id.story_title_item_iv));
        tap(category, R.id.story_album_more_tv);
        // The two "more" links must start their screens with category 1 as extra cid and
        // categoryId. The second album row must start its detail screen with albumId 202.
        assertEquals(1, started(StoryAlbumMoreAc.class).getIntExtra("cid", 0));
        tap(category, R.id.story_single_more_tv);
        assertEquals(1, started(StoryAc.class).getIntExtra("categoryId", 0));
        tap(row(category, R.id.story_album_rv, 1));
        assertEquals(202, started(StoryAlbumDetailsAc.class).getIntExtra("albumId", 0));
    }

    private static StoryAlbumAc storyCategory() {
        MainAc main = home();
        tapGrid(main, R.id.course_story_gv, 0);
        StoryAlbumAc category = follow(StoryAlbumAc.class);
        // Both the album list and the single-story list must hold 3 rows before the category is
        // handed back.
        waitFor(() -> rows(category, R.id.story_album_rv) == 3 && rows(category, R.id.story_single_rv) == 3);
        return category;
    }

    /** C14, and P1: the tapped track of the album's list plays, with the whole album queued. */
    @Test
    public void c14AlbumDetailIntroTracksAndPlay() {
        MainAc main = home();
        tapGrid(main, R.id.course_story_album_gv, 0);
        StoryAlbumDetailsAc album = follow(StoryAlbumDetailsAc.class);
        waitFor(() -> rows(album, R.id.story_single_rv) == 3);
        assertEquals("小熊系列故事", text(album, R.id.album_name_tv));
        assertEquals("已更新3集", text(album, R.id.story_record_tv));
        // The album title reaches story_details_title_tv only after a delay. Idling 600 ms makes
        // it show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("小熊系列故事", text(album, R.id.story_details_title_tv));
        // The player service is created before any track is tapped, so MusicPlayer has a service
        // to play through.
        startPlayerService();

        // In reversed order the first row is the last track, and it is the one that plays.
        tap(album, R.id.story_total_tv);
        assertEquals("小熊找朋友（3）", text(row(album, R.id.story_single_rv, 0), R.id.story_title_item_iv));
        tap(row(album, R.id.story_single_rv, 0));
        started(StoryPlayingAc.class);
        waitFor(() -> MusicPlayer.getPlayer().getNowPlaying() != null);
        MusicInfoDetail now = MusicPlayer.getPlayer().getNowPlaying();
        assertEquals("小熊找朋友（3）", now.getTitle());
        // The whole album of 3 tracks is queued, and the playing URI ends with the third story's
        // file.
        assertEquals(3, MusicPlayer.getPlayer().getQueue().size());
        assertTrue(now.getUri().endsWith("/EduBox/Media/story3003.mp3"));
        // The play is counted on that story (asked again until the count arrives).
        waitFor(() -> reply(CourseStoryAlbumDetailsBean.class, cb -> CourseHomeDao.getInstance().getAlbumDetail(201, cb))
                .getSoundList().get(2).getPlayCount() == 11);
    }

    @Test
    public void c15MoreAlbumsPagedAndOpened() {
        StoryAlbumAc category = storyCategory();
        tap(category, R.id.story_album_more_tv);
        StoryAlbumMoreAc more = follow(StoryAlbumMoreAc.class);
        waitFor(() -> rows(more, R.id.story_album_more_rv) == 10);
        loadMore(more, R.id.refreshLayout, R.id.story_album_more_rv, 12);
        // Row 11 comes from the second page and shows its story count. Tapping it starts the album
        // screen with albumId 212.
        assertEquals("3个故事", text(row(more, R.id.story_album_more_rv, 11), R.id.story_count_iv));
        tap(row(more, R.id.story_album_more_rv, 11));
        assertEquals(212, started(StoryAlbumDetailsAc.class).getIntExtra("albumId", 0));
    }

    @Test
    public void c16SingleStoriesPagedAndPlayed() {
        StoryAlbumAc category = storyCategory();
        tap(category, R.id.story_single_more_tv);
        StoryAc stories = follow(StoryAc.class);
        waitFor(() -> rows(stories, R.id.story_recycler_view) == 10);
        // The header count follows the rows loaded so far: 10, then 12 after load-more.
        assertEquals("共10个故事", text(stories, R.id.story_num_tv));
        loadMore(stories, R.id.refreshLayout, R.id.story_recycler_view, 12);
        assertEquals("共12个故事", text(stories, R.id.story_num_tv));
        startPlayerService();

        tap(row(stories, R.id.story_recycler_view, 1));
        waitFor(() -> MusicPlayer.getPlayer().getNowPlaying() != null);
        MusicInfoDetail now = MusicPlayer.getPlayer().getNowPlaying();
        // Row 1 is story 3050. A single story queues only itself and plays from the exact CDN URL.
        assertEquals(3050, now.getId());
        assertEquals(1, MusicPlayer.getPlayer().getQueue().size());
        assertEquals("http://audio-cdn.example/EduBox/Media/story3050.mp3", now.getUri());
        started(StoryPlayingAc.class);
    }

    @Test
    public void c17WorkDocPageAndShare() {
        // Its caller (a parent's homework detail) is another area's screen; any activity starts it the same way.
        WorkDocInfoDetails.goToWorkDocInfoDetails(launch(Activity.class), 601, "绘本阅读：认识颜色");
        WorkDocInfoDetails doc = follow(WorkDocInfoDetails.class);
        // Doc id 601 determines the loaded URL. The share text must carry the same URL once the
        // page has finished.
        assertEquals("http://docs.example/html/WorkDocInfo/601.html", shadowOf((WebView) doc.findViewById(R.id.mWebView)).getLastLoadedUrl());
        finishPages(doc);
        assertEquals(View.VISIBLE, doc.findViewById(R.id.content_fl).getVisibility());
        tap(doc, R.id.toolbar_right_iv);
        assertTrue(shareText(R.id.share_wx_tv).contains("http://docs.example/html/WorkDocInfo/601.html"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void pagingEndsAfterAShortPage() {
        MainAc main = home();
        tap(main, R.id.course_kids_ll);
        KidsCourse kids = follow(KidsCourse.class);
        waitFor(() -> rows(kids, R.id.recycler_view) == 10);
        // Kids articles load 10 rows, then a short page of 2.
        loadMore(kids, R.id.refreshLayout, R.id.recycler_view, 12);
        // A third page would be empty; none is asked for.
        ((TwinklingRefreshLayout) kids.findViewById(R.id.refreshLayout)).startLoadMore();
        settle();
        // After the short page, another load-more must add nothing and leave the refresh layout on
        // screen.
        assertEquals(12, rows(kids, R.id.recycler_view));
        assertEquals(View.VISIBLE, kids.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void deleteIsOfferedOnlyOnOnesOwnComments() {
        WeCourseDetails details = firstCourse();
        // While logged out, none of the 10 rows offers delete.
        for (int i = 0; i < 10; i++) {
            assertEquals(View.GONE, row(details, R.id.we_recycler_view, i).findViewById(R.id.delete).getVisibility());
        }
        loginAs("13800000003");
        ((TwinklingRefreshLayout) details.findViewById(R.id.refresh_Layout)).startRefresh();
        waitFor(() -> rows(details, R.id.we_recycler_view) == 10);
        int own = 0;
        for (int i = 0; i < 10; i++) {
            View row = row(details, R.id.we_recycler_view, i);
            // Only rows whose user name equals the logged-in parent's display name may show
            // delete, and exactly two of the first ten are theirs.
            boolean mine = "小红家长".equals(text(row, R.id.tv_username));
            assertEquals(mine ? View.VISIBLE : View.GONE, row.findViewById(R.id.delete).getVisibility());
            if (mine) own++;
        }
        assertEquals(2, own);
    }

    /** Drops the rows with these IDs (all rows when none is named) from a catalogue list of the stand-in server. */
    private static void drop(String list, int... ids) throws Exception {
        // The catalogue is StubServer's private static JsonObject, so removals change what every
        // later request in this test sees.
        Field field = StubServer.class.getDeclaredField("cat");
        field.setAccessible(true);
        JsonArray rows = ((JsonObject) field.get(null)).getAsJsonArray(list);
        // The loop walks backwards so that removing index k never shifts rows not yet visited.
        for (int k = rows.size() - 1; k >= 0; k--) {
            int id = rows.get(k).getAsJsonObject().get("ID").getAsInt();
            if (ids.length == 0 || IntStream.of(ids).anyMatch(i -> i == id)) rows.remove(k);
        }
    }

    /** Pulls to refresh: until the first page comes back, no row of the cleared list stays laid out. */
    private static void refreshDropsOldRows(View root, int refreshId, int listId) {
        // Ten rows must be laid out before the refresh. Straight after startRefresh, with no
        // looper idling, none may remain, so the list is cleared before the new page arrives. The
        // wait then covers the reload.
        waitFor(() -> rows(root, listId) == 10);
        assertEquals(10, laidOut((RecyclerView) root.findViewById(listId)));
        ((TwinklingRefreshLayout) root.findViewById(refreshId)).startRefresh();
        assertEquals(0, laidOut((RecyclerView) root.findViewById(listId)));
        waitFor(() -> rows(root, listId) == 10);
    }

    /** Loads one more page, which comes back empty: the ten rows loaded stay on screen. */
    private static void emptyPageKeepsRows(View root, int refreshId, int listId) {
        // After the first 10 rows load, load-more is triggered and the looper settled. The count
        // must stay 10 and the list must still be shown.
        waitFor(() -> rows(root, listId) == 10);
        ((TwinklingRefreshLayout) root.findViewById(refreshId)).startLoadMore();
        settle();
        assertEquals(10, rows(root, listId));
        assertTrue(root.findViewById(listId).isShown());
    }

    private static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first age tab's doc list of the first doc type. */
    private static View docTab(ViewPager[] pager) {
        // Starts CategoryAc for doc type 1 from a bare Activity. The one-element array hands the
        // pager back to the caller so it can switch tabs.
        CategoryAc.goToCategoryAc(launch(Activity.class), 1, "教学计划");
        CategoryAc category = follow(CategoryAc.class);
        pager[0] = (ViewPager) category.findViewById(R.id.category_list_vp);
        waitFor(() -> pager[0].getAdapter() != null && ((FragmentPagerAdapter) pager[0].getAdapter()).getItem(0).getView() != null);
        return ((FragmentPagerAdapter) pager[0].getAdapter()).getItem(0).getView();
    }

    @Test
    public void refreshShowsNoRowsOfTheClearedList() {
        // The same refresh rule is checked on seven lists: articles, past courses, stories, more
        // albums, course comments, all comments and the doc tab.
        refreshDropsOldRows(screen(launch(KidsCourse.class)), R.id.refreshLayout, R.id.recycler_view);
        refreshDropsOldRows(screen(launch(WeCourseHistory.class)), R.id.refresh_layout, R.id.recycler_view);
        Activity any = launch(Activity.class);
        StoryAc.goStoryAc(any, 1);
        refreshDropsOldRows(screen(follow(StoryAc.class)), R.id.refreshLayout, R.id.story_recycler_view);
        StoryAlbumMoreAc.goStoryAlbumMoreAc(any, 1);
        refreshDropsOldRows(screen(follow(StoryAlbumMoreAc.class)), R.id.refreshLayout, R.id.story_album_more_rv);
        WeCourseDetails.goWeCourseDetails(any, 101);
        refreshDropsOldRows(screen(follow(WeCourseDetails.class)), R.id.refresh_Layout, R.id.we_recycler_view);
        WeCourseComment.goWeCourseComment(any, 101);
        refreshDropsOldRows(screen(follow(WeCourseComment.class)), R.id.refreshLayout, R.id.we_recycler_view);
        refreshDropsOldRows(docTab(new ViewPager[1]), R.id.refreshLayout, R.id.recycler_view);
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsLoaded() throws Exception {
        // Dropping two rows of each list leaves 10, one full first page, so each second page comes
        // back empty.
        drop("articles", 411, 412);
        drop("albums", 211, 212);
        drop("docs", 510, 511);
        // Twelve comments on the course: a parent deletes two of theirs, leaving ten.
        int me = loginAs("13800000003");
        int deleted = 0;
        // Fetches up to 20 of course 101's comments. The post-increment check deletes only the
        // first two posted by the logged-in user, cutting 12 comments to 10.
        for (CourseWeCommentsBean c : reply(CourseWeCommentsBean[].class, cb -> CourseHomeDao.getInstance().getCourseComments(101, 1, 20, cb))) {
            if (c.getUserID() == me && deleted++ < 2) reply(Object.class, cb -> CourseHomeDao.getInstance().delCourseComments(c.getID(), me, cb));
        }
        emptyPageKeepsRows(screen(launch(KidsCourse.class)), R.id.refreshLayout, R.id.recycler_view);
        Activity any = launch(Activity.class);
        StoryAlbumMoreAc.goStoryAlbumMoreAc(any, 1);
        emptyPageKeepsRows(screen(follow(StoryAlbumMoreAc.class)), R.id.refreshLayout, R.id.story_album_more_rv);
        WeCourseComment.goWeCourseComment(any, 101);
        emptyPageKeepsRows(screen(follow(WeCourseComment.class)), R.id.refreshLayout, R.id.we_recycler_view);
        emptyPageKeepsRows(docTab(new ViewPager[1]), R.id.refreshLayout, R.id.recycler_view);
    }

    @Test
    public void docListAnswerAfterItsTabWentAwayIsDropped() {
        ViewPager[] pager = new ViewPager[1];
        // The doc tab's first page of 10 rows must load before the tab switch.
        View list = docTab(pager);
        waitFor(() -> rows(list, R.id.recycler_view) == 10);
        // The next page is asked for, and the tab's view is gone before the answer comes.
        ((TwinklingRefreshLayout) list.findViewById(R.id.refreshLayout)).startLoadMore();
        // Jumping to tab 3 without scrolling destroys tab 0's view, which is checked as null
        // before settle delivers the late reply. Returning to tab 0 must rebuild it with its 10
        // rows.
        pager[0].setCurrentItem(3, false);
        assertEquals(null, ((FragmentPagerAdapter) pager[0].getAdapter()).getItem(0).getView());
        settle();
        pager[0].setCurrentItem(0, false);
        waitFor(() -> rows(((FragmentPagerAdapter) pager[0].getAdapter()).getItem(0).getView(), R.id.recycler_view) == 10);
    }

    @Test
    public void recommendedAlbumsComeByPage() {
        // Page 2 with size 2 skips albums 201 and 202, so the first album returned must be 203.
        CourseStoryAlbumBean[] second = reply(CourseStoryAlbumBean[].class, cb -> CourseHomeDao.getInstance().getStoryAlbumRecList(2, 2, cb));
        assertEquals(2, second.length);
        assertEquals(203, second[0].getID());
    }

    @Test
    public void retryAfterAFailedLoadOnlyReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The album-more screen opens offline, so only the retry view shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        StoryAlbumMoreAc.goStoryAlbumMoreAc(launch(Activity.class), 1);
        StoryAlbumMoreAc more = follow(StoryAlbumMoreAc.class);
        settle();
        ViewGroup state = (ViewGroup) more.findViewById(R.id.state_layout);
        View retry = state.getChildAt(state.getChildCount() - 1).findViewById(R.id.tv_retry);
        assertTrue(retry.isShown());

        shadowOf(cm).setActiveNetworkInfo(online);
        tap(retry);
        waitFor(() -> rows(more, R.id.story_album_more_rv) == 10 && more.findViewById(R.id.story_album_more_rv).isShown());
        // One spacing between rows, as before the retry.
        assertEquals(1, ((RecyclerView) more.findViewById(R.id.story_album_more_rv)).getItemDecorationCount());
        loadMore(more, R.id.refreshLayout, R.id.story_album_more_rv, 12);
    }

    @Test
    public void leavingAnAlbumBeforeItsIntroShowsIsSafe() {
        // The album screen is destroyed before its 600 ms intro delay runs out. Idling past that
        // delay afterwards must not throw.
        StoryAlbumDetailsAc.goStoryAlbumDetailsAc(launch(Activity.class), 201);
        ActivityController<StoryAlbumDetailsAc> album =
                Robolectric.buildActivity(StoryAlbumDetailsAc.class, started(StoryAlbumDetailsAc.class)).setup();
        waitFor(() -> rows(album.get(), R.id.story_single_rv) == 3);
        album.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void homeKeepsItsSectionsWhenAnEmptyColumnListComesLast() throws Exception {
        // Every course row is removed, so the column list comes back empty.
        drop("courses");
        AtomicBoolean late = new AtomicBoolean(true);
        AtomicBoolean answered = new AtomicBoolean(false);
        // The interceptor holds only the first GetCourseList request, flipping late from true to
        // false, so that empty reply arrives after the other sections have loaded.
        OkGo.getInstance().addInterceptor(chain -> {
            boolean slow = chain.request().url().encodedPath().endsWith("/Course/GetCourseList") && late.getAndSet(false);
            // 500_000_000 ns is a 0.5 s pause on the calling thread.
            if (slow) java.util.concurrent.locks.LockSupport.parkNanos(500_000_000L);
            okhttp3.Response response = chain.proceed(chain.request());
            if (slow) answered.set(true);
            return response;
        });
        MainAc main = launch(MainAc.class);
        // The wait needs the slow reply to have returned and the other sections to be filled.
        // Afterwards the column list has 0 rows while content_view stays shown.
        waitFor(() -> answered.get() && grid(main, R.id.home_category_gv) == 3 && grid(main, R.id.course_story_album_gv) == 4);
        settle();
        assertEquals(0, rows(main, R.id.course_column_rv));
        assertTrue(main.findViewById(R.id.content_view).isShown());
    }
}
