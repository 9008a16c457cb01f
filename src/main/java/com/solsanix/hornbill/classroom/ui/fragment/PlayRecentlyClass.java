/*
 * Builds the recently played list from rows in the local greenDAO table, shows how many there are,
 * and starts playback when a row is tapped. The constructor binds the views, then initWidget loads
 * the rows and turns each into a MusicInfoDetail, then startInvoke attaches the adapter to that
 * same row list. itemList holds the adapter rows and playList holds the play queue; both are
 * filled in the same order, so one adapter position indexes both. A tap sends a play-count request
 * to the server and posts a play event whose queue is the whole playList.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.PlayDialogRecentAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.entity.PlayRecentlyItem;
import com.solsanix.hornbill.classroom.greendao.PlayRecentlyItemDao;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 最近播放 dialog
 */

public class PlayRecentlyClass implements BaseRecycleAdapter.OnItemClickListener {


    @BindView(R.id.play_recently_random_tv)
    TextView playRecentlyRandomTv;
    @BindView(R.id.play_recently_rv)
    RecyclerView playRecentlyRv;
    PlayDialogRecentAdapter recentAdapter;
    private View mView;
    private Context mContext;
    Unbinder unbinder;
    private PlayRecentlyItemDao recentlyItemDao;
    List<MusicInfoDetail> playList = new ArrayList<>();


    public PlayRecentlyClass(Context context, View view) {
        mView = view;
        mContext = context;

        // Binding has to come first, because initWidget writes the row count into
        // playRecentlyRandomTv.
        unbinder = ButterKnife.bind(this, mView);

        initWidget();
        startInvoke();

    }


    /**
     * Starts as an empty list so the adapter still gets a non-null list when the DAO is null.
     */
    private List<PlayRecentlyItem> itemList = new ArrayList<>();

    protected void initWidget() {

        recentlyItemDao = GAPP.getInstance().getDaoSession().getPlayRecentlyItemDao();
        if (recentlyItemDao != null) {
            // Replaces the list object, so startInvoke has to run after this line; otherwise the
            // adapter would keep the old empty list.
            itemList = recentlyItemDao.queryBuilder().list();

            if (itemList != null && itemList.size() > 0) {
                // For example, 5 stored rows fill the count placeholder in the string resource
                // with 5.
                playRecentlyRandomTv.setText(String.format(mContext.getString(R.string.recent_play_count), itemList.size()));
                for (int i = 0; i < itemList.size(); i++) {
                    MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
                    musicInfoDetail.setId(itemList.get(i).getItemID());
                    musicInfoDetail.setTitle(itemList.get(i).getName());
                    // Each stored row becomes an ONLINE track, with its image and sound keys used
                    // as the cover and track URIs.
                    musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                    musicInfoDetail.setCoverUri(itemList.get(i).getImgKey());
                    musicInfoDetail.setUri(itemList.get(i).getSoundKey());

                    playList.add(musicInfoDetail);
                }
            }
        }
    }


    protected void startInvoke() {
        playRecentlyRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recentAdapter = new PlayDialogRecentAdapter(mContext, itemList);
        recentAdapter.setOnItemClickListener(this);
        playRecentlyRv.addItemDecoration(new SpaceItemDecoration(36));
        playRecentlyRv.setAdapter(recentAdapter);
        playRecentlyRv.setNestedScrollingEnabled(false);

    }


    @Override
    public void onItemClick(View view, Object item, int position) {

        addPlayCount(position);
        nowPlay(position);
    }

    /**
     * The item ID is turned into a string and parsed back as an int, so an ID outside the int
     * range throws NumberFormatException; the server reply is ignored.
     */
    private void addPlayCount(int position) {
        if (itemList != null) {

            CourseHomeDao.getInstance().storyAddPlayCount(Integer.parseInt("" + itemList.get(position).getItemID()), new ResCallBack<BaseBean>(mContext) {
                @Override
                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {

                }
            });
        }

    }

    private PlayEvent playEvent;
    /**
     * Stays -1 until the first tap.
     */
    private int currentlyPlayingPosition = -1;

    private void nowPlay(int position) {

        this.currentlyPlayingPosition = position;

        // When there are no stored rows playList is empty, so any position fails this check and
        // nothing is posted.
        if (playList.size() > currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));

            // The runnable posts the event and position of this click, even when a second click
            // comes before it starts.
            final PlayEvent event = playEvent;
            final int index = currentlyPlayingPosition;
            // On a background thread this posts the play event with its index, marks the player as
            // playing, then posts the chosen track twice: once normally and once as sticky, so a
            // subscriber that registers later still gets it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    event.setCurrentIndex(index);
                    EventBus.getDefault().post(event);
                    MusicPlayer.getPlayer().setNowPlaying(true);
                    EventBus.getDefault().post(playList.get(index));
                    EventBus.getDefault().postSticky(playList.get(index));
                }
            }).start();

        }

    }
}
