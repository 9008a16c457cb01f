/*
 * Runs the first two screens under Robolectric's paused main looper. It builds StartAc, then moves
 * the looper clock forward by three seconds so delayed tasks run, then builds MainAc from the
 * Intent that StartAc started. After waiting for queued work and HTTP replies, it prints the
 * visible text of the main window and draws the root view into an ARGB bitmap saved as a PNG.
 */
package com.solsanix.hornbill.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.ui.StartAc;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start under Robolectric (the app's host here): launches StartAc as the launcher would,
 * lets its 3 s pass, follows its Intent to MainAc, prints what the screen shows and writes a
 * screenshot. Run by README's start command; not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        StartAc start = launch(StartAc.class);
        System.out.println("StartAc shows: " + texts(start.getWindow().getDecorView()));
        // idleFor moves the looper clock forward without real waiting, running tasks posted with
        // delays of up to three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is null when StartAc started nothing, and the next line then throws.
        Intent next = nextActivity();
        System.out.println("StartAc finished: " + start.isFinishing() + ", next: " + next.getComponent().getClassName());
        MainAc main = launch(MainAc.class, next);
        settle();
        View root = main.getWindow().getDecorView().getRootView();
        System.out.println("MainAc shows: " + texts(root));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        // The root must have a non-zero size after layout, because createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG ignores the quality argument. Try-with-resources closes the file even if compress
        // throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // A view that is not visible adds nothing, and neither do its children. So the result
        // lists only the text a user could see, in tree order.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
