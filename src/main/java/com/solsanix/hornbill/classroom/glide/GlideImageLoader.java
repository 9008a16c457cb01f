/*
 * Lets the banner library load each slide through Glide, turning any path object into a string and
 * center-cropping it.
 */
package com.solsanix.hornbill.classroom.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideImgManager.glideLoaderNormal(context, String.valueOf(path), imageView);
    }
}
