// Stand-in for takephoto's app.TakePhotoActivity. It stands in for the device's gallery and camera
// too: a pick writes a generated JPEG (size from the crop aspect) to the output Uri's file and
// reports takeSuccess (or takeFail) on the main thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                private CompressConfig compressConfig;

                @Override
                public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
                    pick(outPutUri, options, compressConfig, Color.rgb(0x4C, 0xAF, 0x50));
                }

                @Override
                public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
                    pick(outPutUri, options, compressConfig, Color.rgb(0x21, 0x96, 0xF3));
                }

                @Override
                public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                    compressConfig = config;
                }

                @Override
                public void setTakePhotoOptions(TakePhotoOptions options) {
                }
            };
        }
        return takePhoto;
    }

    private void pick(Uri outPutUri, CropOptions options, CompressConfig config, int color) {
        // This stub uses the crop aspect as the pixel size, where takephoto treats it as a ratio:
        // aspect 800 by 600 with maxPixel 400 gives scale 0.5 and a 400 by 300 image, and aspect 1
        // by 1 gives a 1 by 1 image.
        int width = options != null && options.getAspectX() > 0 ? options.getAspectX() : 480;
        int height = options != null && options.getAspectY() > 0 ? options.getAspectY() : 480;
        int maxPixel = config != null && config.getMaxPixel() > 0 ? config.getMaxPixel() : Math.max(width, height);
        float scale = Math.min(1f, (float) maxPixel / Math.max(width, height));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        String path = outPutUri.getPath();
        String error = null;
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            error = e.getMessage();
        }
        bitmap.recycle();
        final TResult result = new TResult(new TImage(path));
        final String msg = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (msg == null && new File(result.getImages().get(0).getCompressPath()).exists()) {
                    takeSuccess(result);
                } else {
                    takeFail(result, msg);
                }
            }
        });
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
