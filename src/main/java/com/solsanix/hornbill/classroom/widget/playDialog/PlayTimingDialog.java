/*
 * Builds a full-width sheet at the bottom of the screen holding a cancel button and a list of five
 * timing options drawn by PlayDialogTimingAdapter. Every constructor runs init, which configures
 * the window, fills the list and sets the inflated view as content. A tapped row's position
 * doubles as an index into Constants.TimingMode.values(), which ties the option order to that
 * enum. The dialog stays open after a pick and closes through the cancel button or a touch outside
 * it.
 */
package com.solsanix.hornbill.classroom.widget.playDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.PlayDialogTimingAdapter;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;
import com.solsanix.hornbill.classroom.common.Constants;
import com.solsanix.hornbill.classroom.common.SPManager;
import com.solsanix.hornbill.classroom.music.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-anchored timing picker. Tapping an item moves the adapter's selection, stores the chosen
 * TimingMode and hands it to the player.
 */
public class PlayTimingDialog extends Dialog implements View.OnClickListener, BaseRecycleAdapter.OnItemClickListener {

    private static final String TAG = "PlayTimingDialog";
    private PlayDialogTimingAdapter timingAdapter;


    public PlayTimingDialog(Context context) {
        this(context, R.style.bottomShareDialogStyle);
    }

    public PlayTimingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PlayTimingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        Window dialogWindow = this.getWindow();
        View view = dialogWindow.getDecorView();
        // Clearing the decor view's padding lets the MATCH_PARENT width below reach both screen
        // edges.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // Row position is used as the index into TimingMode.values(), so this order and count must
        // follow that enum's constants; for example, tapping the third row (position 2) selects
        // values()[2].
        List<String> timingList = new ArrayList<>();
        timingList.add("不启用");
        timingList.add("当前故事播完后停止");
        timingList.add("15分钟后停止");
        timingList.add("30分钟后停止");
        timingList.add("60分钟后停止");

        View containerView = View.inflate(context, R.layout.dialog_play_timing, null);
        Button cancelBtn = containerView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);

        RecyclerView playTimingRV = containerView.findViewById(R.id.play_timing_rv);
        playTimingRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A vertical divider using the item_divider drawable is drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.item_divider));
        playTimingRV.addItemDecoration(dividerItemDecoration);

        timingAdapter = new PlayDialogTimingAdapter(timingList);
        timingAdapter.setOnItemClickListener(this);

        playTimingRV.setAdapter(timingAdapter);
        // With nested scrolling off, the list does not pass its scroll on to a scrolling parent.
        playTimingRV.setNestedScrollingEnabled(false);
        playTimingRV.setHasFixedSize(true);
        setCanceledOnTouchOutside(true);
        // Content is set last, after the list, adapter and listeners are wired on the inflated
        // view.
        setContentView(containerView);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Moving the adapter's selection comes first, so the highlighted row follows the tap.
        timingAdapter.setSelectIndex(position);
        // The mode is saved to preferences and then applied to the player, so both hold the same
        // value.
        SPManager.getInstance().setPlayTiming(Constants.TimingMode.values()[position]);
        MusicPlayer.getPlayer().setTiming(Constants.TimingMode.values()[position]);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, so every other id falls to the
        // default case and does nothing.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            default:
                break;
        }
    }
}
