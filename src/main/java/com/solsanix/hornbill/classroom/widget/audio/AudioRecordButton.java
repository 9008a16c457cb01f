/*
 * The recorder field is the recording state: it is non-null only between a successful start and
 * the next stop. A press creates the recorder and a new file, finger moves above the button set
 * wantCancel, and lifting the finger either reports the take to the listener or deletes it. While
 * recording, both the button text and a dialog show whether lifting now will keep the take or drop
 * it.
 */
package com.solsanix.hornbill.classroom.widget.audio;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.utils.Utils;

import java.io.File;

/**
 * 按住录音、松开发送、上滑取消；录音为 amr 文件，存放在应用 files 目录的 Constants.RECORD_DIR 下
 */
public class AudioRecordButton extends Button {

    /**
     * A press starts recording only when both flags are true, and permission starts as false.
     */
    private boolean hasRecordPermission;
    private boolean canRecord = true;
    private boolean wantCancel;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private AudioFinishRecorderListener listener;
    private Dialog dialog;
    private TextView dialogTv;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.record_normal);
    }

    public void setHasRecordPromission(boolean hasRecordPermission) {
        this.hasRecordPermission = hasRecordPermission;
    }

    public void setCanRecord(boolean canRecord) {
        this.canRecord = canRecord;
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    /**
     * 用当前页面重建录音提示框
     */
    public void updateDialogView(Context context) {
        // The dialog is built on the context given here. If none exists yet, showState builds one
        // on the button's own context.
        dialogTv = new TextView(context);
        dialogTv.setGravity(Gravity.CENTER);
        int padding = Utils.dip2px(context, 24);
        dialogTv.setPadding(padding, padding, padding, padding);
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(dialogTv);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If recording cannot start, the event goes to normal Button handling, so the
                // press still acts as an ordinary click.
                if (!hasRecordPermission || !canRecord || !start()) return super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // Y is measured from the button's top, so a negative value means the finger is
                    // above the button. At density 2 the threshold is -100 px.
                    wantCancel = event.getY() < -Utils.dip2px(getContext(), 50);
                    showState();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recorder != null) {
                    if (wantCancel) cancel();
                    else finish();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // cancel returns at once when nothing is recording.
                cancel();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean start() {
        File dir = new File(getContext().getFilesDir(), Constants.RECORD_DIR);
        if (!dir.exists()) dir.mkdirs();
        filePath = new File(dir, Utils.generateName() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return false;
        }
        // The clock starts after start() succeeds, and wantCancel from an earlier gesture is
        // cleared.
        startTime = System.currentTimeMillis();
        wantCancel = false;
        showState();
        return true;
    }

    /**
     * 松开：停止录音并回调时长（秒）和文件路径；再次录音需调用方 setCanRecord(true)
     */
    private void finish() {
        // The length is taken before stop, so time spent stopping is not counted. For example,
        // 2350 ms gives 2.35.
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        stop();
        // canRecord is cleared before the callback, so the listener can set it back to true.
        canRecord = false;
        if (listener != null) listener.onFinished(seconds, filePath);
    }

    /**
     * 取消正在进行的录音并删除文件
     */
    public void cancel() {
        if (recorder == null) return;
        stop();
        // filePath still names the file of the take that was just stopped.
        new File(filePath).delete();
    }

    private void stop() {
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, as
            // with a very short press. The error is logged and the recorder is still released.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        setText(R.string.record_normal);
        if (dialog != null) dialog.dismiss();
    }

    private void showState() {
        setText(wantCancel ? R.string.record_want_cancel : R.string.record_release);
        // The dialog is created on first use.
        if (dialog == null) updateDialogView(getContext());
        dialogTv.setText(wantCancel ? R.string.record_want_cancel : R.string.record_recording);
        if (!dialog.isShowing()) dialog.show();
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
