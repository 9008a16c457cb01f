/*
 * Serves as a generic RecyclerView adapter over a list. Every row inflates the subclass's single
 * layout. Each bind first installs a whole-row click listener and then lets the subclass fill the
 * row. A null list counts as zero rows, refresh swaps the list and redraws all rows, and row views
 * are fetched by id through the holder's generic getView.
 */
package com.solsanix.hornbill.classroom.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView 通用适配器：每行加载 getLayoutId()，由子类 bindData 填充
 */

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {

    /**
     * Protected so subclasses can read rows by position in bindData and replace the list.
     * Replacing it without a notify call leaves the shown rows as they were.
     */
    protected List<T> datas;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecycleAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * The click listener keeps the position passed to this bind and looks the item up in datas at
     * click time.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // 先设置整行点击，子类可在 bindData 中替换
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the row click is ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, datas.get(position), position);
                }
            }
        });
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    /**
     * 替换数据并刷新
     */
    public void refresh(List<T> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    protected abstract void bindData(BaseViewHolder holder, int position);

    public abstract int getLayoutId();

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked; asking for the wrong view type fails with ClassCastException
         * where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            return (V) itemView.findViewById(id);
        }
    }
}
