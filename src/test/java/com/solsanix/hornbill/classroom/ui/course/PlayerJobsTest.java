/*
 * Robolectric tests that drive the story player screen, StoryPlayingAc, and its dialogs against
 * the shared MusicPlayer singleton. They cover play controls, like, download, the sleep timer, the
 * queue and recent dialogs, and share. Most tests build the album 201 queue, start it with play,
 * and only then open the screen, so the views bind to a track that is already playing. Results are
 * checked in four places: player state, the local DAO tables and SPManager, counters read back
 * from the server, and the DownloadService task manager. The test with nothing queued skips play
 * entirely, to check that every key is then inert.
 */
package com.solsanix.hornbill.classroom.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadService;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.widget.playDialog.PlayDownloadDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Jobs P2–P8: the story player, its dialogs, like, share and download (P1 is CourseJobsTest's c14). */
public class PlayerJobsTest extends PlayerTestBase {
    /**
     * Pause and resume share one key, so two clicks must bring playback back; the total time label
     * reads 1:00, so a seek to 30000 ms lands halfway through the track.
     */
    @Test
    public void p2_playerPausesResumesSeeksSkipsAndKeepsRecent() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        assertEquals("1:00", text(ac, R.id.totalTime));
        View playKey = ac.findViewById(R.id.playing_play);
        playKey.performClick();
        settle();
        assertFalse(MusicPlayer.getPlayer().isNowPlaying());
        playKey.performClick();
        settle();
        assertTrue(MusicPlayer.getPlayer().isNowPlaying());

        SeekBar bar = ac.findViewById(R.id.playSeekBar);
        // Progress is reported as a user change first, and the seek is committed only in
        // onStopTrackingTouch, as a real drag would do. After that the position must be at least
        // 30000 ms and playback must still be running.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30000, true);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        settle();
        assertTrue(MusicPlayer.getPlayer().getCurrentPosition() >= 30000);
        assertTrue(MusicPlayer.getPlayer().isNowPlaying());

        ac.findViewById(R.id.playing_next).performClick();
        // Advances the main looper 60 ms so that work the click posted with a delay can run before
        // polling for the new track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        waitFor(() -> playing(queue.get(1).getId()));
        settle();
        assertEquals(queue.get(1).getTitle(), text(ac, R.id.play_banner_tv));
        ac.findViewById(R.id.playing_pre).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        waitFor(() -> playing(queue.get(0).getId()));
        settle();
        // Tracks played in the order 0, 1, 0 leave exactly two recent rows, so replaying a track
        // must not add a second row for it.
        assertEquals(2, GAPP.getInstance().getDaoSession().getPlayRecentlyItemDao().loadAll().size());
    }

    @Test
    public void p3_likeCountsOnTheServerAndShowsLiked() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        long id = queue.get(0).getId();
        // The like counter is read from the server before the click, so the check below can expect
        // exactly one more.
        int before = serverCount(id, "LikeCount");
        StoryPlayingAc ac = openPlayer();
        View like = ac.findViewById(R.id.playing_like_tv);
        like.performClick();
        waitFor(like::isSelected);
        assertEquals("点赞成功", latestToast());
        // The server count must rise by one, and a local like row must be stored for the story.
        assertEquals(before + 1, serverCount(id, "LikeCount"));
        assertEquals(1, GAPP.getInstance().getDaoSession().getCourseStoryAddLikeDao().loadAll().size());
        // A second click unlikes: the key is deselected and the local row is removed, while the
        // server count is not checked again.
        like.performClick();
        settle();
        assertFalse(like.isSelected());
        assertEquals(0, GAPP.getInstance().getDaoSession().getCourseStoryAddLikeDao().loadAll().size());
    }

    @Test
    public void p4_downloadShowsProgressThenFinishedAndIsRecorded() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        View img = ac.findViewById(R.id.download_circle_img);
        View ring = ac.findViewById(R.id.download_circle_progress);
        img.performClick();
        // The DownloadInfo returned for the track's URI gives the target path, whose file must be
        // non-empty.
        DownloadInfo info = finished(queue.get(0).getUri());
        settle();
        // When the download finishes, the progress ring is hidden and the image shows the
        // downloaded mipmap again.
        assertEquals(View.GONE, ring.getVisibility());
        assertEquals(View.VISIBLE, img.getVisibility());
        assertEquals(R.mipmap.status_download_already, shadowOf(((ImageView) img).getDrawable()).getCreatedFromResId());
        assertTrue(new File(info.getTargetPath()).length() > 0);
        // The finished download is recorded once under album 201, with a download count of 1.
        assertEquals(1, UserCenterDao.getInstance().getAlbumSoundList(201).size());
        assertEquals(1, UserCenterDao.getInstance().getAlbumDownloadList().get(0).getDownloadCount());
    }

    @Test
    public void p5_timerStopsPlaybackAfterFifteenMinutes() {
        // Tracks last 40 minutes here, so none can end on its own before the 15-minute timer; any
        // stop must therefore come from the timer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(40 * 60000, 0));
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        Dialog timing = tapForDialog(ac.findViewById(R.id.playing_time_tv));
        // Row 2 of the timing list is saved under the key HOUR15.
        tapRow(timing.findViewById(R.id.play_timing_rv), 2);
        assertEquals("HOUR15", SPManager.getInstance().getPlayTiming());
        // Playback still runs after 14 minutes and has stopped after the 15th, which pins the
        // timer between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue(MusicPlayer.getPlayer().isNowPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(MusicPlayer.getPlayer().isNowPlaying());
    }

    @Test
    public void p6_queueDialogSwitchesModePlaysARowAndDownloadsAll() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        int before = serverCount(queue.get(2).getId(), "PlayCount");
        StoryPlayingAc ac = openPlayer();
        Dialog dialog = tapForDialog(ac.findViewById(R.id.playing_list_tv));
        assertTrue(dialog instanceof PlayDownloadDialog);
        TextView mode = dialog.findViewById(R.id.play_down_random_tv);
        // The label names the mode and the queue length of three; a click switches the player to
        // RANDOM and updates the label.
        assertEquals("循环播放（3首）", mode.getText().toString());
        mode.performClick();
        settle();
        assertEquals(MusicPlayer.PlayMode.RANDOM, MusicPlayer.getPlayer().getPlayMode());
        assertEquals("随机播放（3首）", mode.getText().toString());

        tapRow(dialog.findViewById(R.id.play_down_rv), 2);
        waitFor(() -> playing(queue.get(2).getId()));
        // the play is counted on the server (asked again until the count arrives)
        waitFor(() -> serverCount(queue.get(2).getId(), "PlayCount") == before + 1);

        // Download-all starts a task for each queued track; once all three finish, the album has
        // three sounds recorded.
        dialog.findViewById(R.id.play_down_all_tv).performClick();
        for (MusicInfoDetail track : queue) {
            finished(track.getUri());
        }
        assertEquals(3, UserCenterDao.getInstance().getAlbumSoundList(201).size());
    }

    @Test
    public void p7_recentPagePlaysTheStoryOfARow() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        // A second track plays while the screen is open, so the recent tab lists two stories.
        play(queue, 1);
        settle();
        Dialog dialog = tapForDialog(ac.findViewById(R.id.playing_list_tv));
        dialog.findViewById(R.id.play_dialog_recent_tab).performClick();
        assertEquals("最近播放（2首）", text(dialog.getWindow().getDecorView(), R.id.play_recently_random_tv));
        tapRow(dialog.findViewById(R.id.play_recently_rv), 0);
        waitFor(() -> playing(queue.get(0).getId()));
        // The played ID is kept in SPManager as an int, so the long track ID is cast before the
        // comparison.
        assertEquals((int) queue.get(0).getId(), SPManager.getInstance().getPlayID());
    }

    @Test
    public void p8_shareSendsTheStoryPage() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 1);
        StoryPlayingAc ac = openPlayer();
        tapForDialog(ac.findViewById(R.id.toolbar_right_iv));
        // The share text for track 1 must contain the story page path built from its ID.
        assertTrue(shareText(R.id.share_wx_tv).contains("OfficialStory/" + queue.get(1).getId() + ".html"));
    }

    @Test
    public void withNothingQueuedThePlayerKeysDoNothing() {
        // No play call comes first, so the screen opens with nothing queued.
        StoryPlayingAc ac = openPlayer();
        for (int id : new int[]{R.id.download_circle_img, R.id.playing_like_tv, R.id.playing_time_tv, R.id.playing_list_tv}) {
            ac.findViewById(id).performClick();
            settle();
        }
        // None of the four keys may open a dialog, start a download task or show a toast.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(DownloadService.getDownloadManager().getAllTask().isEmpty());
        assertNull(latestToast());
    }

    @Test
    public void afterThisStoryTheTimerStopsInsteadOfPlayingNext() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        Dialog timing = tapForDialog(ac.findViewById(R.id.playing_time_tv));
        // Row 1 stops when the current story ends. The default track lasts 1:00, as the label in
        // p2 shows, so 61 seconds runs past its end; the player must then stop and still hold
        // track 0 instead of moving on to track 1.
        tapRow(timing.findViewById(R.id.play_timing_rv), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(MusicPlayer.getPlayer().isNowPlaying());
        assertEquals(queue.get(0).getId(), MusicPlayer.getPlayer().getNowPlaying().getId());
    }

    @Test
    public void loopWrapsAroundAndRandomNeverRepeatsTheCurrentTrack() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 2);
        // In the default loop mode, next from the last track wraps to track 0 and previous wraps
        // back to track 2.
        MusicPlayer.getPlayer().next();
        assertEquals(queue.get(0), MusicPlayer.getPlayer().getNowPlaying());
        MusicPlayer.getPlayer().previous();
        assertEquals(queue.get(2), MusicPlayer.getPlayer().getNowPlaying());
        MusicPlayer.getPlayer().setPlayMode(MusicPlayer.PlayMode.RANDOM);
        // Over 20 random steps, each new track must be a different object from the one before and
        // must come from the queue.
        for (int i = 0; i < 20; i++) {
            MusicInfoDetail current = MusicPlayer.getPlayer().getNowPlaying();
            MusicPlayer.getPlayer().next();
            assertTrue(MusicPlayer.getPlayer().getNowPlaying() != current);
            assertTrue(queue.contains(MusicPlayer.getPlayer().getNowPlaying()));
        }
    }

    @Test
    public void playerCircleFollowsOnlyThePlayingTrackAndLetsGoOnClose() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        // The activity is built directly so the test keeps its controller and can drive the screen
        // through pause, stop and destroy later.
        ActivityController<StoryPlayingAc> screen = Robolectric.buildActivity(StoryPlayingAc.class).setup();
        settle();
        ImageView img = screen.get().findViewById(R.id.download_circle_img);
        img.performClick();
        finished(queue.get(0).getUri());
        play(queue, 1);
        settle();
        // track 0's task reports again while track 1 plays: the circle keeps track 1's state
        DownloadService.getDownloadManager().restartTask(queue.get(0).getUri());
        finished(queue.get(0).getUri());
        settle();
        // A late report from track 0's task must not change the circle, which stays on track 1's
        // not-downloaded icon.
        assertEquals(R.mipmap.btn_basic_download, downloadIcon(screen.get().getWindow().getDecorView()));

        // A download is started for track 1. After the screen is destroyed, that task's info must
        // hold no listener, so the closed screen is no longer called.
        img.performClick();
        screen.pause().stop().destroy();
        assertNull(DownloadService.getDownloadManager().getDownloadInfo(queue.get(1).getUri()).getListener());
    }

    @Test
    public void queueRowKeysWaitForStoragePermissionAndIgnoreAMissingTask() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        // With storage permission denied, tapping the ring of a row that has no task and then its
        // image must create no task.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Dialog dialog = tapForDialog(ac.findViewById(R.id.playing_list_tv));
        RecyclerView rv = dialog.findViewById(R.id.play_down_rv);
        tap(row(rv, 0).findViewById(R.id.download_circle_progress));
        tap(row(rv, 0).findViewById(R.id.download_circle_img));
        assertNull(DownloadService.getDownloadManager().getDownloadInfo(queue.get(0).getUri()));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants the permission and hands the result to the pending request fragment, with request
        // code 1 and both results 0 (PERMISSION_GRANTED). Track 0's download must then run to
        // finished.
        for (Fragment request : ac.getSupportFragmentManager().getFragments()) {
            if (request instanceof PermissionUtils.RequestFragment) request.onRequestPermissionsResult(1, PermissionUtils.SD_WRITE_READ_PER, new int[]{0, 0});
        }
        finished(queue.get(0).getUri());
    }

    @Test
    public void aReusedQueueRowShowsItsOwnTracksDownloadState() {
        List<MusicInfoDetail> queue = albumQueue(201);
        play(queue, 0);
        StoryPlayingAc ac = openPlayer();
        Dialog dialog = tapForDialog(ac.findViewById(R.id.playing_list_tv));
        RecyclerView rv = dialog.findViewById(R.id.play_down_rv);
        tap(row(rv, 0).findViewById(R.id.download_circle_img));
        String url = queue.get(0).getUri();
        finished(url);
        View first = row(rv, 0);
        assertEquals(R.mipmap.status_download_already, downloadIcon(first));
        // the list reuses track 0's row for track 1 while track 0's task reports again
        rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(first), 1);
        DownloadService.getDownloadManager().restartTask(url);
        finished(url);
        settle();
        assertEquals(R.mipmap.btn_basic_download, downloadIcon(first));

        // deleted in the download centre: on the next bind no row shows it downloaded
        DownloadService.getDownloadManager().removeTask(url);
        dialog.dismiss();
        tapForDialog(ac.findViewById(R.id.playing_list_tv));
        for (int i = 0; i < queue.size(); i++) {
            assertEquals(R.mipmap.btn_basic_download, downloadIcon(row(rv, i)));
        }
    }

    /**
     * Returns the resource ID the row's download icon was created from, or 0 while the icon is
     * hidden. A row showing its progress ring therefore never matches a mipmap ID.
     */
    private static int downloadIcon(View row) {
        ImageView icon = row.findViewById(R.id.download_circle_img);
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }
}
