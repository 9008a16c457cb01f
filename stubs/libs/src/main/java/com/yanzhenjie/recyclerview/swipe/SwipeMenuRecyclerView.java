// Stand-in for recyclerview-swipe 1.0.x SwipeMenuRecyclerView: each row gets a right menu (from the
// SwipeMenuCreator) shown beside the row's content when the row is swiped left or smoothOpenRightMenu is called.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int RIGHT_DIRECTION = -1;

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnSwipeMenuItemClickListener menuItemClickListener;
    private MenuHolder openHolder;
    private float downX;
    private float downY;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void smoothOpenRightMenu(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder instanceof MenuHolder) {
            ((MenuHolder) holder).open();
        }
    }

    public void smoothCloseMenu() {
        if (openHolder != null) {
            openHolder.smoothCloseMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            View child = findChildViewUnder(downX, downY);
            if (child != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                MenuHolder holder = (MenuHolder) getChildViewHolder(child);
                // In the library the row follows the finger and then settles open or shut; this
                // stub opens or closes the menu at once, as soon as a sideways move passes the
                // touch slop.
                if (dx < 0) {
                    holder.open();
                } else {
                    holder.smoothCloseMenu();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /** a row: the wrapped adapter's content, then the menu (gone until opened) */
    private class MenuHolder extends ViewHolder implements Closeable {
        final ViewHolder content;
        final LinearLayout menu;

        MenuHolder(LinearLayout row, ViewHolder content, LinearLayout menu) {
            super(row);
            this.content = content;
            this.menu = menu;
        }

        void open() {
            if (openHolder != null && openHolder != this) {
                openHolder.smoothCloseMenu();
            }
            menu.removeAllViews();
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(left, right, getItemViewType());
            }
            // The left menu that the creator fills is dropped, so only the right menu ever shows,
            // while the library also opens a left menu on a rightward swipe.
            List<SwipeMenuItem> items = right.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int menuPosition = i;
                TextView button = items.get(i).createView();
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onItemClick(MenuHolder.this, getAdapterPosition(), menuPosition, RIGHT_DIRECTION);
                        }
                    }
                });
                menu.addView(button);
            }
            menu.setVisibility(items.isEmpty() ? GONE : VISIBLE);
            openHolder = this;
        }

        @Override
        public void smoothCloseMenu() {
            // The menu is hidden at once with no animation, despite the name, where the library
            // slides the row shut.
            menu.setVisibility(GONE);
            if (openHolder == this) {
                openHolder = null;
            }
        }
    }

    private class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder content = inner.onCreateViewHolder(parent, viewType);
            ViewGroup.LayoutParams lp = content.itemView.getLayoutParams();
            int height = lp == null || lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The content keeps a weight of 1 and shrinks to make room for the menu, instead of
            // sliding out of view as it does in the library.
            row.addView(content.itemView, new LinearLayout.LayoutParams(0, height, 1f));
            LinearLayout menu = new LinearLayout(parent.getContext());
            menu.setOrientation(LinearLayout.HORIZONTAL);
            menu.setVisibility(GONE);
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new MenuHolder(row, content, menu);
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            holder.smoothCloseMenu();
            inner.bindViewHolder(holder.content, position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }
    }
}
