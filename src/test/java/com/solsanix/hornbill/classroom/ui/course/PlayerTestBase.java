/*
 * Gives the player and download-centre tests their shared setup and their steps. Before each test
 * a MusicPlayService is created and storage permissions are granted. After each test the static
 * download manager inside DownloadService is cleared. albumQueue fetches an album through
 * CourseHomeDao and wraps its sounds as queue entries, and play hands such a queue to the player
 * over EventBus and waits until the chosen track reports itself playing. The remaining helpers tap
 * views and let pending work run, read a count back from the story detail reply, and wait for a
 * download to reach FINISH.
 */
package com.solsanix.hornbill.classroom.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.solsanix.hornbill.classroom.AppTestBase;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Steps the player and download-centre tests share: the play service, a queue handed over as the track lists do, downloads. */
public abstract class PlayerTestBase extends AppTestBase {

    @Before
    public void startPlayService() {
        // The host's part: the screens call startService, Android creates the service.
        Robolectric.buildService(MusicPlayService.class).create();
        // The grant goes on the shadow application, so permission checks made later in the test
        // find both storage permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void dropDownloads() throws Exception {
        // DownloadService keeps its manager in a static field named manager, so downloads begun in
        // one test would otherwise still be held there when the next test starts.
        Field field = DownloadService.class.getDeclaredField("manager");
        field.setAccessible(true);
        // A null owner works only because the field is static; with no owner the value is simply
        // replaced by null.
        field.set(null, null);
    }

    /** The album's tracks as CourseStorySort queues them (story type 1, data = the sound with its album). */
    public static List<MusicInfoDetail> albumQueue(int albumId) {
        // The queue is filled from inside the callback, which is why it is a final local, and its
        // becoming non-empty is the only sign below that the reply arrived.
        final List<MusicInfoDetail> queue = new ArrayList<>();
        CourseHomeDao.getInstance().getAlbumDetail(albumId, new ResCallBack<BaseBean<CourseStoryAlbumDetailsBean>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCall(BaseBean<CourseStoryAlbumDetailsBean> bean, Call call, Response response) {
                // Each sound gets the album as its parent before it is wrapped, so whatever later
                // reads the entry's data can reach the album from the sound.
                for (CourseStoryAlbumDetailsBean.SoundListEntity sound : bean.getData().getSoundList()) {
                    sound.setParent(bean.getData());
                    MusicInfoDetail info = new MusicInfoDetail();
                    info.setStoryType(1);
                    info.setId(sound.getID());
                    info.setTitle(sound.getName());
                    info.setType(MusicInfoDetail.Type.ONLINE);
                    info.setCoverUri(sound.getImgKey());
                    // Only the playable URI gets a fixed base prepended to the sound key; the
                    // cover URI keeps the raw image key.
                    info.setUri("http://audio-cdn.example/" + sound.getSoundKey());
                    info.setData(sound);
                    queue.add(info);
                }
            }
        });
        // The wait ends once at least one track is added, so an album whose sound list is empty
        // keeps the queue empty and this wait never succeeds.
        waitFor(() -> !queue.isEmpty());
        return queue;
    }

    /** Hands the player a queue as the track lists do (PlayEvent, then the sticky song) and waits until it plays. */
    public static void play(List<MusicInfoDetail> queue, int index) {
        PlayEvent event = new PlayEvent();
        event.setAction(PlayEvent.Action.PLAY);
        event.setQueue(queue);
        event.setSong(queue.get(index));
        event.setCurrentIndex(index);
        // The PlayEvent carrying the whole queue and the index is posted before the sticky song,
        // so the queue reaches the player first.
        EventBus.getDefault().post(event);
        MusicPlayer.getPlayer().setNowPlaying(true);
        EventBus.getDefault().postSticky(queue.get(index));
        // This returns only when playing() holds for the track at index, which means the player
        // has that id, a positive duration and its playing flag set.
        waitFor(() -> playing(queue.get(index).getId()));
    }

    /**
     * All four checks must pass, and a null nowPlaying short-circuits to false before getId is
     * reached.
     */
    public static boolean playing(long id) {
        MusicPlayer player = MusicPlayer.getPlayer();
        return player.getNowPlaying() != null && player.getNowPlaying().getId() == id && player.getDuration() > 0 && player.isNowPlaying();
    }

    /** The player screen as goToStoryPlayingAc opens it: an Intent with no extras. */
    public static StoryPlayingAc openPlayer() {
        StoryPlayingAc ac = launch(StoryPlayingAc.class);
        settle();
        return ac;
    }

    static Dialog tapForDialog(View view) {
        view.performClick();
        settle();
        // This returns the dialog Robolectric recorded most recently, which can be an earlier
        // dialog, or null, if the click opened none.
        return ShadowDialog.getLatestDialog();
    }

    static void tapRow(RecyclerView rv, int position) {
        tap(row(rv, position));
        settle();
    }

    /** A count the stand-in server keeps for a story track. */
    static int serverCount(long trackId, String field) {
        // The story detail reply is read as a plain Map and the named entry is looked up; the long
        // id is narrowed to int for the DAO call.
        Object count = reply(Map.class, cb -> CourseHomeDao.getInstance().getStoryDetail((int) trackId, cb)).get(field);
        // A missing entry counts as 0, and any numeric type is accepted, so a Double 3.0 from the
        // parsed reply gives 3 through intValue.
        return count == null ? 0 : ((Number) count).intValue();
    }

    public static DownloadInfo finished(String url) {
        // The wait holds until the manager has an entry for this url in the FINISH state; a
        // download that fails or never starts keeps it waiting.
        waitFor(() -> DownloadService.getDownloadManager().getDownloadInfo(url) != null
                && DownloadService.getDownloadManager().getDownloadInfo(url).getState() == DownloadManager.FINISH);
        // The info is looked up again after the wait rather than kept from inside the condition.
        return DownloadService.getDownloadManager().getDownloadInfo(url);
    }

}
