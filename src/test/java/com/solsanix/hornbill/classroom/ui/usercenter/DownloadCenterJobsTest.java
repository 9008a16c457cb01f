/*
 * Robolectric tests on the download centre and on one album's downloaded sounds, built on
 * PlayerTestBase helpers. Each test first records downloads in UserCenterDao with
 * saveLocalDownSingle or saveLocalDownAlbum. Where a file is needed, it also starts a task in
 * okhttpserver's DownloadService through download. The screens are then opened with openCentre or
 * launch and checked through their lists. swipeRow and swipeDelete reach into the
 * SwipeMenuRecyclerView item wrapper, where child 0 is the row and child 1 the swipe menu, and
 * they confirm deletes with the dialog's right button.
 */
package com.solsanix.hornbill.classroom.ui.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttputils.OkHttpUtils;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.ui.course.PlayerTestBase;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Jobs P9–P10: the download centre lists, plays, deletes and downloads again. */
public class DownloadCenterJobsTest extends PlayerTestBase {

    /** A story recorded and downloaded as the player does it (saveLocalDown*, then a task for its URL). */
    static String download(String url, String name, boolean waitForFile) {
        // The task is made for this URL, so getDownloadInfo(url) finds it later; p9 relies on that
        // to check that a delete also drops the task.
        DownloadService.getDownloadManager().addTask(1, Utils.getFileName(url), name, url, OkHttpUtils.get(url), null);
        // With waitForFile false, null is returned at once; with true, the path comes from the
        // DownloadInfo that finished gives for this URL, and callers treat it as the local file
        // that playing and deleting must use.
        return waitForFile ? finished(url).getTargetPath() : null;
    }

    /** The centre as AccountFragment opens it. */
    static DownloadCenterActivity openCentre() {
        DownloadCenterActivity ac = launch(DownloadCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadCenterActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the singles list fills after 300 ms
        settle();
        return ac;
    }

    /** The row's own view inside the swipe list's wrapper. */
    static View swipeRow(RecyclerView rv, int position) {
        return ((ViewGroup) row(rv, position)).getChildAt(0);
    }

    static void swipeDelete(SwipeMenuRecyclerView rv, int position) {
        // The returned view is unused; the call runs row(rv, position) first, because
        // findViewHolderForAdapterPosition below only finds a holder that is already bound.
        swipeRow(rv, position);
        rv.smoothOpenRightMenu(position);
        // Child 1 of the wrapper is the right swipe menu, and its first child is the item that
        // starts the delete.
        ViewGroup menu = (ViewGroup) ((ViewGroup) rv.findViewHolderForAdapterPosition(position).itemView).getChildAt(1);
        menu.getChildAt(0).performClick();
        // A delete asks for confirmation first; the dialog's right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right_tv).performClick();
        settle();
    }

    @Test
    public void p9_singlesTabPlaysTheLocalFileAndDeletes() {
        CourseStoryDetailsBean story = new CourseStoryDetailsBean();
        story.setID(3049);
        story.setName("小狗的礼物");
        story.setSoundKey("EduBox/Media/story3049.mp3");
        UserCenterDao.getInstance().saveLocalDownSingle(story);
        // The task is made for this URL built from the sound key, and the assertions below expect
        // the centre to find that task's file from the saved story alone.
        String url = "http://audio-cdn.example/" + story.getSoundKey();
        String file = download(url, story.getName(), true);

        DownloadCenterActivity ac = openCentre();
        SwipeMenuRecyclerView rv = ac.findViewById(R.id.single_swipe_rv);
        assertEquals("小狗的礼物", text(swipeRow(rv, 0), R.id.download_single_title_tv));
        // Tapping the row should both play the story and start StoryPlayingAc; nextActivity is the
        // intent that was started.
        swipeRow(rv, 0).performClick();
        waitFor(() -> playing(3049));
        assertEquals(MusicInfoDetail.Type.LOCAL, MusicPlayer.getPlayer().getNowPlaying().getType());
        assertEquals(file, MusicPlayer.getPlayer().getNowPlaying().getLocalFile());
        assertEquals(StoryPlayingAc.class.getName(), nextActivity().getComponent().getClassName());

        // One delete must remove the file, the download task for its URL and the dao record
        // together, and leave the list empty.
        swipeDelete(rv, 0);
        assertFalse(new File(file).exists());
        assertNull(DownloadService.getDownloadManager().getDownloadInfo(url));
        assertEquals(0, UserCenterDao.getInstance().getSingleDownloadList().size());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void p10_albumsTabOpensAnAlbumThatPlaysDeletesAndDownloadsAll() {
        // Only the first two sounds of album 201 are recorded and only the first is downloaded, so
        // the album is recorded with two sounds but has one local file.
        List<MusicInfoDetail> queue = albumQueue(201);
        for (int i = 0; i < 2; i++) {
            UserCenterDao.getInstance().saveLocalDownAlbum((CourseStoryAlbumDetailsBean.SoundListEntity) queue.get(i).getData());
        }
        String file = download(queue.get(0).getUri(), queue.get(0).getTitle(), true);

        DownloadCenterActivity centre = openCentre();
        // The tab layout's first child holds the tab views, and child 1 is the albums tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.download_tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        settle();
        RecyclerView albums = centre.findViewById(R.id.story_album_rv);
        View albumRow = row(albums, 0);
        // The count is the number of sounds recorded for the album (2), not the number of files
        // downloaded (1).
        assertEquals("2", text(albumRow, R.id.download_count_tv));
        albumRow.performClick();
        Intent open = nextActivity();
        // The album ID travels as the AID extra, and the test passes the same intent on to
        // DownloadAlbumSingleActivity.
        assertEquals(201, open.getIntExtra("AID", 0));

        DownloadAlbumSingleActivity ac = launch(DownloadAlbumSingleActivity.class, open);
        settle();
        SwipeMenuRecyclerView rv = ac.findViewById(R.id.single_swipe_rv);
        swipeRow(rv, 0).performClick();
        waitFor(() -> playing(queue.get(0).getId()));
        // Tapping a sound queues both recorded sounds: the first plays from its file, and the
        // second stays ONLINE because it has no file yet.
        assertEquals(2, MusicPlayer.getPlayer().getQueue().size());
        assertEquals(file, MusicPlayer.getPlayer().getNowPlaying().getLocalFile());
        assertEquals(MusicInfoDetail.Type.ONLINE, MusicPlayer.getPlayer().getQueue().get(1).getType());

        // The toolbar's right button downloads the album's sounds after a confirm; finished then
        // gives the task started for the second sound, whose file the delete below must remove.
        ac.findViewById(R.id.toolbar_right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.normal_dialog_right_tv).performClick();
        DownloadInfo second = finished(queue.get(1).getUri());

        // After the second row is deleted, the album keeps one recorded sound and the list one
        // row.
        swipeDelete(rv, 1);
        assertFalse(new File(second.getTargetPath()).exists());
        assertEquals(1, UserCenterDao.getInstance().getAlbumSoundList(201).size());
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    /** A pull refresh shows what was downloaded since the list opened: singles, albums, an album's sounds. */
    @Test
    public void refreshShowsLaterDownloads() {
        List<MusicInfoDetail> queue = albumQueue(201);
        UserCenterDao.getInstance().saveLocalDownAlbum((CourseStoryAlbumDetailsBean.SoundListEntity) queue.get(0).getData());
        UserCenterDao.getInstance().saveLocalDownSingle(story(3049, "小狗的礼物"));
        DownloadCenterActivity centre = openCentre();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.download_tablayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        settle();
        RecyclerView albums = centre.findViewById(R.id.story_album_rv);
        assertEquals("1", text(row(albums, 0), R.id.download_count_tv));
        // The album screen is opened straight from an AID intent while the centre is still open,
        // so all three lists have loaded before the new records below.
        DownloadAlbumSingleActivity album = launch(DownloadAlbumSingleActivity.class, new Intent().putExtra("AID", 201));
        settle();

        // These records are saved after all three lists loaded, so only a refresh can show them.
        UserCenterDao.getInstance().saveLocalDownSingle(story(3050, "小鸭去旅行"));
        UserCenterDao.getInstance().saveLocalDownAlbum((CourseStoryAlbumDetailsBean.SoundListEntity) queue.get(1).getData());
        RecyclerView singles = centre.findViewById(R.id.single_swipe_rv);
        RecyclerView sounds = album.findViewById(R.id.single_swipe_rv);
        for (RecyclerView list : new RecyclerView[]{singles, albums, sounds}) {
            ((TwinklingRefreshLayout) list.getParent()).startRefresh();
            settle();
        }
        // Row 1 means each new entry is added after the existing one, and the album's count rises
        // from 1 to 2.
        assertEquals("小鸭去旅行", text(swipeRow(singles, 1), R.id.download_single_title_tv));
        assertEquals("2", text(row(albums, 0), R.id.download_count_tv));
        assertEquals(queue.get(1).getTitle(), text(swipeRow(sounds, 1), R.id.download_single_title_tv));
    }

    /** Leaving the centre before its singles list fills (300 ms) crashes nothing. */
    @Test
    public void centreLeftBeforeTheListFills() {
        // setup runs create, start and resume; the idle that follows runs work that is due now but
        // not the fill delayed by 300 ms.
        ActivityController<DownloadCenterActivity> centre = Robolectric.buildActivity(DownloadCenterActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is destroyed while the delayed fill is still pending; idleFor then fires
        // it, and the test passes if that runs without an exception.
        centre.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The sound key uses the same pattern as p9's story, so ID 3049 gives the same key in both
     * tests.
     */
    private static CourseStoryDetailsBean story(int id, String name) {
        CourseStoryDetailsBean story = new CourseStoryDetailsBean();
        story.setID(id);
        story.setName(name);
        story.setSoundKey("EduBox/Media/story" + id + ".mp3");
        return story;
    }
}
