/*
 * Serves as a generic ListView/GridView adapter. A new row inflates the subclass layout and stores
 * the subclass's holder in the view's tag; a recycled row reads that holder back. As a result,
 * setItemData gets the same holder each time a view is reused. Item ids are simply the positions.
 */
package com.solsanix.hornbill.classroom.adapter.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器：convertView 复用，holder 由子类创建
 */

public abstract class BaseSuperAdapter<T> extends BaseAdapter {

    protected Activity context;
    private List<T> dataList;

    public BaseSuperAdapter(Activity context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still requires a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object holder;
        if (convertView == null) {
            // Inflating with the parent but without attaching applies the parent's layout params;
            // the adapter view adds the row itself.
            convertView = context.getLayoutInflater().inflate(getItemLayoutResId(), parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Relies on every convertView having been created above, so its tag already holds a
            // holder.
            holder = convertView.getTag();
        }
        setItemData(position, getItem(position), holder);
        return convertView;
    }

    public abstract int getItemLayoutResId();

    public abstract Object getViewHolder(View rootView);

    public abstract void setItemData(int position, T dataItem, Object viewHolder);
}
