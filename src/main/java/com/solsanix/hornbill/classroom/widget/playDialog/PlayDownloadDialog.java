/*
 * Before any content is set, the window is made full width, content height and pinned to the
 * bottom, with the decor view's padding removed. The layout is inflated once and passed to both
 * page helpers. Only the queue helper is kept, so update can redraw it. Two tab views switch which
 * page is visible, and the close button closes the dialog.
 */
package com.solsanix.hornbill.classroom.widget.playDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.ui.fragment.PlayDownloadClass;
import com.solsanix.hornbill.classroom.ui.fragment.PlayRecentlyClass;

/**
 * 播放列表 dialog: a bottom dialog with two pages, the player's queue (PlayDownloadClass) and the
 * recently played stories (PlayRecentlyClass).
 */
public class PlayDownloadDialog extends Dialog implements View.OnClickListener {

    private PlayDownloadClass downloadClass;
    private View queueTab, recentTab, queuePage, recentPage;

    public PlayDownloadDialog(Context context) {
        super(context, R.style.bottomShareDialogStyle);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        View containerView = View.inflate(context, R.layout.dialog_play_download, null);
        downloadClass = new PlayDownloadClass(context, containerView);
        // No reference is kept, so the recent page is set up only here and update does not redraw
        // it.
        new PlayRecentlyClass(context, containerView);
        queueTab = containerView.findViewById(R.id.play_dialog_queue_tab);
        recentTab = containerView.findViewById(R.id.play_dialog_recent_tab);
        queuePage = containerView.findViewById(R.id.play_dialog_queue_page);
        recentPage = containerView.findViewById(R.id.play_dialog_recent_page);
        queueTab.setOnClickListener(this);
        recentTab.setOnClickListener(this);
        containerView.findViewById(R.id.play_dialog_close_btn).setOnClickListener(this);
        // The dialog opens on the queue page.
        showPage(true);
        setCanceledOnTouchOutside(true);
        setContentView(containerView);
    }

    /**
     * Redraws the queue page from the player's queue.
     */
    public void update() {
        downloadClass.updateView();
    }

    /**
     * The selected state marks the active tab. The other page is set to GONE so it takes no space.
     */
    private void showPage(boolean queue) {
        queueTab.setSelected(queue);
        recentTab.setSelected(!queue);
        queuePage.setVisibility(queue ? View.VISIBLE : View.GONE);
        recentPage.setVisibility(queue ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_dialog_queue_tab:
                showPage(true);
                break;
            case R.id.play_dialog_recent_tab:
                showPage(false);
                break;
            // Apart from the two tabs, only the close button uses this listener.
            default:
                dismiss();
                break;
        }
    }
}
