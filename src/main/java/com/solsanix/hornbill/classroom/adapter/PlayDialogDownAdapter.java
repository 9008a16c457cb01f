/*
 * Binds a list of tracks into rows that show a title, a cover and a download control, and drives
 * each track's download through the shared download manager, which finds tasks by the track's uri.
 * bindData builds a new DownloadViewHolder on each bind, stores it as the row view's tag, and
 * calls refreshState. refreshState attaches a MyListener whose user tag is that holder, so
 * progress events redraw only the row that still shows it. Tapping the download image adds a new
 * task once storage permission is granted, then saves the item locally. Tapping the progress ring
 * resumes, restarts or pauses the task according to its state. A tap on any other view that uses
 * the holder as its listener goes to the item click listener.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.download.DownloadService;
import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumDetailsBean;
import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsBean;
import com.solsanix.hornbill.classroom.entity.MusicInfoDetail;
import com.solsanix.hornbill.classroom.glide.GlideImgManager;
import com.solsanix.hornbill.classroom.net.dao.UserCenterDao;
import com.solsanix.hornbill.classroom.utils.PermissionCallback;
import com.solsanix.hornbill.classroom.utils.PermissionUtils;
import com.solsanix.hornbill.classroom.utils.Utils;
import com.solsanix.hornbill.classroom.widget.CustomCircleProgressSmall;

import java.util.List;

public class PlayDialogDownAdapter extends BaseRecycleAdapter<MusicInfoDetail> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared manager from DownloadService; every row looks up its task here by the item's uri, and
     * a null result means no task exists yet.
     */
    private DownloadManager downloadManager;

    public PlayDialogDownAdapter(Context context, List<MusicInfoDetail> list) {
        super(list);
        this.mContext = context;
        downloadManager = DownloadService.getDownloadManager();
    }

    /**
     * The holder reads this field when a click happens, so a listener set after binding still
     * receives clicks.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.play_sort_title_tv)).setText(datas.get(position).getTitle());
        // The cover loads only for a non-empty key; otherwise the recycled ImageView keeps
        // whatever image it last showed.
        if (!TextUtils.isEmpty(datas.get(position).getCoverUri())) {
            GlideImgManager.glideLoaderNormal(mContext, "http://images.example/" + datas.get(position).getCoverUri(), (ImageView) holder.getView(R.id.play_sort_cover_iv));
        }

        // Its constructor already makes the holder the click listener for the row and both
        // download controls, so each bind replaces the previous holder's listeners on this view.
        DownloadViewHolder holderDownload = new DownloadViewHolder(holder.itemView, datas.get(position));
        holderDownload.itemView.setOnClickListener(holderDownload);
        // The view's tag names the holder it now shows, so an earlier holder's listener stops.
        holderDownload.itemView.setTag(holderDownload);
        // The holder itself is the listener tag, so progress events redraw this row. With no task
        // for this uri the row shows the plain download button.
        holderDownload.refreshState(datas.get(position).getUri(), holderDownload);
        // When a task exists for this uri, the ring and the image again get this holder as their
        // click listener.
        DownloadInfo bean = downloadManager.getDownloadInfo(datas.get(position).getUri());
        if (bean != null) {
            holderDownload.downloadCircleProgress.setOnClickListener(holderDownload);
            holderDownload.downloadCircleImg.setOnClickListener(holderDownload);
        }
    }

    /**
     * Row layout; it must contain the title, cover, download image and progress ids read by this
     * adapter and its holder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_play_down;
    }

    /**
     * Holder built on each bind for one item; downloadInfo caches the last task that was looked
     * up, and both refresh and MyListener read it.
     */
    public class DownloadViewHolder extends BaseViewHolder implements View.OnClickListener {

        private ImageView downloadCircleImg;
        private CustomCircleProgressSmall downloadCircleProgress;
        DownloadInfo downloadInfo;
        private MusicInfoDetail musicInfoDetail;

        public DownloadViewHolder(View itemView, MusicInfoDetail musicInfoDetail) {
            super(itemView);
            itemView.setOnClickListener(this);
            downloadCircleImg = getView(R.id.download_circle_img);
            downloadCircleProgress = getView(R.id.download_circle_progress);
            downloadCircleImg.setOnClickListener(this);
            downloadCircleProgress.setOnClickListener(this);
            this.musicInfoDetail = musicInfoDetail;
        }

        @Override
        public void onClick(View v) {
            // The progress ring acts only on an existing task; if the uri has no task, the click
            // returns without redrawing.
            if (v.getId() == downloadCircleProgress.getId()) {
                if (musicInfoDetail != null) {
                    downloadInfo = downloadManager.getDownloadInfo(musicInfoDetail.getUri());
                    if (downloadInfo == null) return;
                    // NONE, PAUSE and ERROR fall through to one branch that re-adds the task once
                    // permission is granted; WAITING restarts it, DOWNLOADING pauses it, and
                    // FINISH does nothing.
                    switch (downloadInfo.getState()) {
                        case DownloadManager.NONE://刚开始

                        case DownloadManager.PAUSE://暂停了

                        case DownloadManager.ERROR://下载出错的

                            PermissionUtils.checkPermission(mContext, PermissionUtils.SD_WRITE_READ_PER, mContext.getString(R.string.permission_failed), new PermissionCallback() {
                                @Override
                                public void onRequestCallBack(boolean isSuccess) {
                                    // Re-adding reuses the task's stored url, request, mark and
                                    // listener, so progress keeps reaching the MyListener that
                                    // refreshState attached.
                                    if (isSuccess)
                                        downloadManager.addTask(downloadInfo.getFileType(), Utils.getFileName(downloadInfo.getUrl()), downloadInfo.getShowName(), downloadInfo.getUrl(), downloadInfo.getMark(), downloadInfo.getRequest(), downloadInfo.getListener());
                                }
                            });
                            break;

                        case DownloadManager.WAITING://等待下载

                            downloadManager.restartTask(downloadInfo.getUrl());
                            break;

                        case DownloadManager.FINISH://下载完成

                            break;

                        case DownloadManager.DOWNLOADING://正在下载

                            downloadManager.pauseTask(downloadInfo.getUrl());
                            break;
                    }

                    // Redraws right after the action from the same DownloadInfo object; any later
                    // state change reaches the row through MyListener's progress events.
                    refresh(downloadInfo);
                }
            } else if (v.getId() == downloadCircleImg.getId()) {//开始下载
                if (musicInfoDetail != null) {
                    PermissionUtils.checkPermission(mContext, PermissionUtils.SD_WRITE_READ_PER, mContext.getString(R.string.permission_failed), new PermissionCallback() {
                        @Override
                        public void onRequestCallBack(boolean isSuccess) {
                            if (isSuccess) {
                                // The new task gets the mp3 file type, a file name taken from the
                                // uri, the title as its shown name, and no listener of its own.
                                GetRequest getRequest = OkHttpUtils.get(musicInfoDetail.getUri());
                                downloadManager.addTask(Constants.DownloadFileEnum.mp3, Utils.getFileName(musicInfoDetail.getUri()), musicInfoDetail.getTitle(), musicInfoDetail.getUri(), getRequest, null);
                                // Rebinding every row builds a new holder for this item, and its
                                // refreshState call attaches a listener to the task just added.
                                notifyDataSetChanged();
                                saveLocalDownload(musicInfoDetail);
                            }
                        }
                    });
                    // This read runs right after the permission request is issued, not after the
                    // callback, so a request still waiting for the user finds no task yet.
                    downloadInfo = downloadManager.getDownloadInfo(musicInfoDetail.getUri());
                    if (downloadInfo != null) refresh(downloadInfo);
                }
            } else if (mOnItemClickListener != null) {// 点击行：播放该条
                // The index comes from indexOf, so it is the first position in datas whose item
                // equals this one, not the holder's adapter position.
                mOnItemClickListener.onItemClick(v, musicInfoDetail, datas.indexOf(musicInfoDetail));
            }

        }

        /**
         * Saves the item through UserCenterDao; getData must hold the bean type that matches the
         * story type, or the cast throws ClassCastException, and null data skips the save.
         */
        private void saveLocalDownload(MusicInfoDetail curMusicDetails) {
            if (curMusicDetails != null) {
                // story type 2: single story, otherwise an album entry
                if (curMusicDetails.getStoryType() == Constants.StoryType.single) {
                    CourseStoryDetailsBean singleDetails = (CourseStoryDetailsBean) curMusicDetails.getData();
                    if (singleDetails != null) UserCenterDao.getInstance().saveLocalDownSingle(singleDetails);
                } else {
                    CourseStoryAlbumDetailsBean.SoundListEntity soundEntity = (CourseStoryAlbumDetailsBean.SoundListEntity) curMusicDetails.getData();
                    if (soundEntity != null) UserCenterDao.getInstance().saveLocalDownAlbum(soundEntity);
                }
            }
        }

        /**
         * Replaces any listener on the uri's task with a fresh MyListener tagged with mTag, then
         * draws the current state; bindData passes the holder itself as the tag.
         */
        public void refreshState(String url, Object mTag) {
            downloadInfo = downloadManager.getDownloadInfo(url);
            if (downloadInfo != null) {
                if (downloadInfo.getListener() != null) downloadInfo.removeListener();
                MyListener listener = new MyListener();
                listener.setUserTag(mTag);
                downloadInfo.setListener(listener);
                refresh(downloadInfo);
            } else {
                downloadCircleImg.setVisibility(View.VISIBLE);
                downloadCircleProgress.setVisibility(View.GONE);
                downloadCircleImg.setImageResource(R.mipmap.btn_basic_download);
            }

        }

        /**
         * Picks which control is visible, and the ring's status, from the task state, then sets
         * the ring's max and progress from the byte counts; a state outside these six leaves
         * visibility unchanged but still updates progress.
         */
        private void refresh(DownloadInfo downloadStatus) {
            String currentSize = Formatter.formatFileSize(mContext, downloadStatus.getDownloadLength());
            String totalSize = Formatter.formatFileSize(mContext, downloadStatus.getTotalLength());

            if (downloadStatus.getState() == DownloadManager.NONE) {//刚开始

                downloadCircleImg.setVisibility(View.VISIBLE);
                downloadCircleImg.setImageResource(R.mipmap.btn_basic_download);
                downloadCircleProgress.setVisibility(View.GONE);

            } else if (downloadStatus.getState() == DownloadManager.PAUSE) {//暂停了

                // PAUSE and WAITING both show the ring in its End status, so a paused row and a
                // queued row look the same.
                downloadCircleImg.setVisibility(View.GONE);
                downloadCircleProgress.setVisibility(View.VISIBLE);
                downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

            } else if (downloadStatus.getState() == DownloadManager.ERROR) {//下载出错的

                downloadCircleImg.setVisibility(View.VISIBLE);
                downloadCircleImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.btn_status_re_download));
                downloadCircleProgress.setVisibility(View.GONE);
                downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

            } else if (downloadStatus.getState() == DownloadManager.WAITING) {//等待下载

                downloadCircleImg.setVisibility(View.GONE);
                downloadCircleProgress.setVisibility(View.VISIBLE);
                downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

            } else if (downloadStatus.getState() == DownloadManager.FINISH) {//下载完成

                downloadCircleImg.setVisibility(View.VISIBLE);
                downloadCircleImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.status_download_already));
                downloadCircleProgress.setVisibility(View.GONE);
                downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.End);

            } else if (downloadStatus.getState() == DownloadManager.DOWNLOADING) {//正在下载

                downloadCircleImg.setVisibility(View.GONE);
                downloadCircleProgress.setVisibility(View.VISIBLE);
                downloadCircleProgress.setStatus(CustomCircleProgressSmall.Status.Starting);
            }
            // Lengths are cast from long to int; for example, a 3,000,000-byte file at half gives
            // a max of 3000000 and progress of 1500000, while lengths above 2,147,483,647 wrap in
            // the cast.
            downloadCircleProgress.setMax((int) downloadStatus.getTotalLength());
            downloadCircleProgress.setProgress((int) downloadStatus.getDownloadLength());
        }
    }

    /**
     * Routes download progress to the holder stored as the user tag. Without a tag, events are
     * ignored; once the holder's view shows another holder, the listener removes itself.
     */
    class MyListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (getUserTag() == null) return;
            // The tag is cast without a check, so only a DownloadViewHolder may be passed as the
            // user tag.
            DownloadViewHolder holder = (DownloadViewHolder) getUserTag();
            if (holder.itemView.getTag() != holder) {
                downloadInfo.removeListener();
                return;
            }
            // Redraws from the holder's cached downloadInfo rather than the argument; both refer
            // to the task that refreshState looked up for this uri.
            holder.refresh(holder.downloadInfo);
        }

        /**
         * The row does not redraw here; the finished state appears after a later progress event or
         * on the next bind.
         */
        @Override
        public void onFinish(DownloadInfo downloadInfo) {

        }

        /**
         * Errors are not shown here; the row shows the ERROR state on the next bind or progress
         * event.
         */
        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {

        }
    }

}
