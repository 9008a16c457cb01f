/*
 * Shows an album's sounds as a vertical list, turns each tap into playback through the app's music
 * service, and lets the user flip the list order. The album bean arrives in the fragment arguments
 * through getInstance and is read in initWidget. startInvoke then builds the adapter over
 * soundList and a matching playList of MusicInfoDetail, one entry per sound at the same index. A
 * row tap reports a play count, posts PLAY events on EventBus from a worker thread, and opens the
 * playing screen. Reversing the order flips soundList and playList together, so indices keep
 * matching.
 */
package com.solsanix.hornbill.classroom.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.CourseStoryDetailSortAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.BaseBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.music.MusicPlayer;
import com.solsanix.hornbill.classroom.music.PlayEvent;
import com.solsanix.hornbill.classroom.net.base.ResCallBack;
import com.solsanix.hornbill.classroom.net.dao.CourseHomeDao;
import com.solsanix.hornbill.classroom.services.MusicPlayService;
import com.solsanix.hornbill.classroom.ui.base.BaseFragment;
import com.solsanix.hornbill.classroom.ui.course.StoryPlayingAc;
import com.solsanix.hornbill.classroom.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class CourseStorySort extends BaseFragment {

    /**
     * Argument key shared by getInstance, which stores the album bean under it, and initWidget,
     * which reads it back.
     */
    public static String WHICH_ALBUM_BEAN = "album_bean";
    @BindView(R.id.story_total_tv)
    TextView storyTotalTv;
    @BindView(R.id.story_record_tv)
    TextView storyRecordTv;
    @BindView(R.id.story_single_rv)
    RecyclerView storySingleRv;
    /**
     * Set in onCreateView and released in onDestroyView, so it covers one view lifetime.
     */
    Unbinder unbinder;
    CourseStoryAlbumDetailsBean detailsBean;
    private CourseStoryDetailSortAdapter storySingleAdapter;
    /**
     * The album's own list, also held by the adapter; reordering it in place changes what the rows
     * show.
     */
    List<CourseStoryAlbumDetailsBean.SoundListEntity> soundList;
    /**
     * Built in startInvoke so entry i describes soundList entry i; stays null when no album bean
     * was passed.
     */
    List<MusicInfoDetail> playList;
    /**
     * -1 until the first tap; after that, the index of the last tapped row.
     */
    private int currentlyPlayingPosition = -1;
    private PlayEvent playEvent;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story_details_sort;
    }

    @Override
    protected void initWidget() {
        // Needs the arguments set by getInstance; without them getArguments() returns null and
        // this line throws.
        detailsBean = (CourseStoryAlbumDetailsBean) getArguments().getSerializable(WHICH_ALBUM_BEAN);
    }


    @Override
    protected void startInvoke() {
        // Without an album bean nothing is set up and the adapter stays null, which onResume
        // checks for.
        if (detailsBean != null) {
            playList = new ArrayList<>();
            soundList = detailsBean.getSoundList();
            // Fills the count placeholder with the number of sounds, e.g. 8 for an eight-sound
            // album.
            storyRecordTv.setText(String.format(getString(R.string.story_update_count), soundList.size()));
            storySingleRv.setNestedScrollingEnabled(false);
            storySingleRv.setHasFixedSize(true);
            storySingleRv.addItemDecoration(new SpaceItemDecoration(30));
            storySingleRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            storySingleAdapter = new CourseStoryDetailSortAdapter(getContext(), soundList);
            storySingleRv.setAdapter(storySingleAdapter);
            storySingleAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    // The row position indexes both soundList and playList, because onViewClicked
                    // reverses the two together.
                    addPlayCount(position);
                    nowPlay(position);
                    StoryPlayingAc.goToStoryPlayingAc(getContext());
                }
            });
            // Each sound gets a back-link to its album and one queue entry. The entity itself is
            // kept as the entry's data so the download path can cast it back.
            for (int i = 0; i < soundList.size(); i++) {
                MusicInfoDetail musicInfoDetail = new MusicInfoDetail();
                soundList.get(i).setParent(detailsBean);
                // The album type tells PlayDownloadClass.saveLocalDownload to treat the data as a
                // SoundListEntity.
                musicInfoDetail.setStoryType(Constants.StoryType.album);
                musicInfoDetail.setId(soundList.get(i).getID());
                musicInfoDetail.setTitle(soundList.get(i).getName());
                musicInfoDetail.setType(MusicInfoDetail.Type.ONLINE);
                musicInfoDetail.setCoverUri(soundList.get(i).getImgKey());
                // The playable URI is a fixed host prefix joined with the sound key; the download centre
                // looks tracks up under the same host.
                musicInfoDetail.setUri("http://audio-cdn.example/" + soundList.get(i).getSoundKey());
                musicInfoDetail.setData(soundList.get(i));
                playList.add(musicInfoDetail);
            }

        }


    }

    /**
     * The play is counted against the tapped story's ID. The response is ignored.
     */
    private void addPlayCount(int position) {
        // Uses the ID of the sound currently shown at the tapped row, whichever order is shown.
        if (detailsBean != null) {
            CourseHomeDao.getInstance().storyAddPlayCount(soundList.get(position).getID(), new ResCallBack<BaseBean>(getContext()) {
                @Override
                public void onCall(BaseBean baseBean, Call call, Response response) throws JSONException {

                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row when the fragment comes back; skipped when startInvoke set nothing up.
        if (storySingleAdapter != null)
            storySingleAdapter.notifyDataSetChanged();
    }

    /**
     * Queues the whole playList with the tapped track as current. The size check stops positions
     * past the end of the list, and when it fails nothing is posted.
     */
    private void nowPlay(int position) {
        currentlyPlayingPosition = position;
        if (playList.size() > currentlyPlayingPosition) {
            playEvent = new PlayEvent();
            playEvent.setAction(PlayEvent.Action.PLAY);
            playEvent.setQueue(playList);
            playEvent.setSong(playList.get(currentlyPlayingPosition));
            // The thread works on this tap's event and position, taken when it is created, so a
            // second tap before it runs does not change them.
            final PlayEvent event = playEvent;
            final int index = currentlyPlayingPosition;
            // Posts the PLAY event, marks the player as playing, then posts the track both
            // normally and as a sticky event. The sticky copy means a subscriber that registers
            // later, such as the playing screen opened right after, still receives the current
            // track.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Starts the playback service when the fragment attaches, before the user can tap a row.
        context.startService(new Intent(context, MusicPlayService.class));
    }

    /**
     * Factory to use instead of the constructor; it stores the album bean in the arguments under
     * WHICH_ALBUM_BEAN.
     */
    public static CourseStorySort getInstance(CourseStoryAlbumDetailsBean albumBean) {
        CourseStorySort sf = new CourseStorySort();
        Bundle b = new Bundle();
        b.putSerializable(WHICH_ALBUM_BEAN, albumBean);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the label's click handler to the inflated root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time would throw.
        unbinder.unbind();
    }

    @OnClick(R.id.story_total_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.story_total_tv:
                view.setSelected(!view.isSelected());
                // Reverses soundList in place; the adapter holds this same list, so it shows the
                // opposite order. The label's selected state records which order is shown.
                // playList is reversed with it, so a row still plays the track it shows.
                Collections.reverse(soundList);
                Collections.reverse(playList);
                // Rows are redrawn in the new order from the lists already held, with no network
                // reload.
                storySingleAdapter.notifyDataSetChanged();
                break;
        }
    }
}
