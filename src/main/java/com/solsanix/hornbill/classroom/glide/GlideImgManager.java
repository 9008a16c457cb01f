/*
 * Loads images into ImageViews with Glide in three styles: plain, without the fade animation (for
 * circular avatars), and center-cropped. It also offers rounded corners. Every entry point goes
 * through request, which sends string URLs through GAPP.route and sets the app icon as both
 * placeholder and error image. Each caller then adds its own options before into.
 */
package com.solsanix.hornbill.classroom.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solsanix.hornbill.classroom.GAPP;
import com.solsanix.hornbill.classroom.R;

/**
 * 图片加载（Glide）：普通、头像、圆角
 */
public class GlideImgManager {

    /**
     * 默认圆角（dp）
     */
    private static final int DEFAULT_RADIUS = 6;

    public static void glideLoader(Context context, String url, ImageView imageView) {
        request(context, url).into(imageView);
    }

    /**
     * 头像（圆形控件），不做渐变动画
     */
    public static void glideLoaderApi(Context context, String url, ImageView imageView) {
        request(context, url).dontAnimate().into(imageView);
    }

    public static void glideLoaderNormal(Context context, String url, ImageView imageView) {
        request(context, url).centerCrop().into(imageView);
    }

    public static void glideLoaderRounded(Context context, String url, ImageView imageView) {
        glideLoaderRounded(context, url, imageView, DEFAULT_RADIUS);
    }

    public static void glideLoaderRounded(Context context, String url, ImageView imageView, int radius) {
        rounded(context, url, imageView, radius);
    }

    public static void glideLoaderRounded(Context context, int resId, ImageView imageView) {
        rounded(context, resId, imageView, DEFAULT_RADIUS);
    }

    private static void rounded(Context context, Object model, ImageView imageView, int radius) {
        // CenterCrop runs first, so RoundTransform receives a bitmap already cut to the view's
        // size and rounds its corners, not the corners of the uncropped source.
        request(context, model).transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    private static DrawableRequestBuilder<Object> request(Context context, Object model) {
        // Only strings are routed. An int resource id, as passed by the third glideLoaderRounded,
        // reaches load unchanged.
        if (model instanceof String) model = GAPP.route((String) model);
        return Glide.with(context).load(model).placeholder(R.mipmap.icon).error(R.mipmap.icon);
    }

    /**
     * 圆角变换
     */
    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int radiusDp) {
            super(context);
            // Converts dp to pixels. For example, 6 dp at density 2.0 gives a 12 px corner radius.
            radius = radiusDp * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Reuses a pooled bitmap of the source size when one is free. The output keeps the
            // source's dimensions and ignores outWidth and outHeight.
            Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source pixels, so drawing a rounded rectangle over the full
            // area copies the image and leaves the four corners transparent.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide puts this id into its cache key, so including the radius keeps the results for
            // different radii apart.
            return "RoundTransform" + radius;
        }
    }
}
