/*
 * Lists timing option labels and marks one as chosen: the row at selectIndex gets a selected text
 * view and a visible check image, and every other row is cleared.
 */
package com.solsanix.hornbill.classroom.adapter;

import android.view.View;
import android.widget.TextView;

import com.solsanix.hornbill.classroom.R;
import com.solsanix.hornbill.classroom.adapter.base.BaseRecycleAdapter;

import java.util.List;

public class PlayDialogTimingAdapter extends BaseRecycleAdapter<String> {

    /**
     * Starts at 0, so the first label is marked until setSelectIndex is called.
     */
    private int selectIndex = 0;

    public PlayDialogTimingAdapter(List<String> list) {
        super(list);
    }

    /**
     * Accepts any int and redraws all rows; an index outside the list leaves no row marked.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {
        TextView time_tv = holder.getView(R.id.item_play_time_tv);
        time_tv.setText(datas.get(position));
        if (position == this.selectIndex) {
            time_tv.setSelected(true);
            holder.getView(R.id.item_play_time_iv).setVisibility(View.VISIBLE);
        } else {
            time_tv.setSelected(false);
            holder.getView(R.id.item_play_time_iv).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_play_timing;
    }
}
