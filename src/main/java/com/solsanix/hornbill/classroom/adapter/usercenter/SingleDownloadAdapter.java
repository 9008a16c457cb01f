/*
 * Adapts downloaded single stories to the shared download row, reading the name, image key and
 * audio length straight from each stored record. Binding and layout come from the base class.
 */
package com.solsanix.hornbill.classroom.adapter.usercenter;

import android.content.Context;

import com.solsanix.hornbill.classroom.entity.CourseStoryDetailsSingleDownload;

import java.util.List;

/**
 * 下载的单集列表 rows.
 */
public class SingleDownloadAdapter extends DownloadSoundAdapter<CourseStoryDetailsSingleDownload> {

    public SingleDownloadAdapter(List<CourseStoryDetailsSingleDownload> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected String getName(CourseStoryDetailsSingleDownload item) {
        return item.getName();
    }

    @Override
    protected String getImgKey(CourseStoryDetailsSingleDownload item) {
        return item.getImgKey();
    }

    @Override
    protected int getAudioTime(CourseStoryDetailsSingleDownload item) {
        // Returns the length as stored; the base class formats it for the time label.
        return item.getAudioTime();
    }
}
