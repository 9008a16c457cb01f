/*
 * Adapts downloaded album sounds to the shared download row. Each hook reads the name, image key
 * and audio length straight from the stored record, and the base class binds them into the row.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.content.Context;

import com.solsanix.hornbill.classroom.entity.CourseStoryAlbumSoundDownload;

import java.util.List;

/**
 * Rows of the downloaded sounds of one album.
 */
public class AlbumSingleDownloadAdapter extends DownloadSoundAdapter<CourseStoryAlbumSoundDownload> {

    public AlbumSingleDownloadAdapter(List<CourseStoryAlbumSoundDownload> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected String getName(CourseStoryAlbumSoundDownload item) {
        return item.getName();
    }

    @Override
    protected String getImgKey(CourseStoryAlbumSoundDownload item) {
        return item.getImgKey();
    }

    /**
     * Returns the length as stored; the base class formats it for the time label.
     */
    @Override
    protected int getAudioTime(CourseStoryAlbumSoundDownload item) {
        return item.getAudioTime();
    }
}
