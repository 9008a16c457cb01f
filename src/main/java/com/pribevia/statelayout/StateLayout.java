/*
 * Wraps content children and switches which one is visible. The loading, empty, error and
 * no-network views are each inflated the first time they are asked for, added as children, and
 * from then on shown by hiding every other child. Their images and texts come from XML attributes
 * read in the constructor, with built-in drawable and string defaults when an attribute is absent.
 * A retry control inside a state view forwards clicks to the listener set by setRefreshListener.
 */
package com.pribevia.statelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stands in for the StateLayout library module (only its R.java is in the tree; its resources are
 * in the app's res with the ids R.java gives).
 * 多状态布局：包住内容视图，可切换为加载中、空数据、出错、无网络，或显示某个内容视图
 */
public class StateLayout extends FrameLayout {

    /**
     * Each state view stays null until its show method first runs. After that it is a child of
     * this layout and is reused rather than inflated again.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;

    /**
     * Drawable resource ids for the state views' image; an id of 0 means no image is set, which is
     * how the loading view skips it.
     */
    private int emptyImg, errorImg, noNetworkImg;
    private CharSequence emptyText, errorText, noNetworkText, loadingText;

    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any attribute not given in XML falls back to the default passed below. The array is
        // recycled only after every value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout, defStyleAttr, 0);
        errorImg = a.getResourceId(R.styleable.StateLayout_errorImg, R.drawable.ic_state_error);
        emptyImg = a.getResourceId(R.styleable.StateLayout_emptyImg, R.drawable.ic_state_empty);
        noNetworkImg = a.getResourceId(R.styleable.StateLayout_noNetworkImg, R.drawable.ic_state_no_network);
        errorText = textOr(a.getText(R.styleable.StateLayout_errorText), R.string.error_tip);
        emptyText = textOr(a.getText(R.styleable.StateLayout_emptyText), R.string.empty_tip);
        noNetworkText = textOr(a.getText(R.styleable.StateLayout_noNetworkText), R.string.no_network_tip);
        loadingText = textOr(a.getText(R.styleable.StateLayout_loadingText), R.string.loading_tip);
        a.recycle();
    }

    /**
     * Returns the attribute text when the attribute was set (non-null); otherwise loads the
     * default string resource.
     */
    private CharSequence textOr(CharSequence text, int defaultRes) {
        return text != null ? text : getContext().getText(defaultRes);
    }

    public void showLoadingView() {
        // The loading view is given image id 0, so addStateView leaves its image untouched.
        if (loadingView == null) loadingView = addStateView(R.layout.layout_loading, 0, loadingText);
        showOnly(loadingView);
    }

    public void showEmptyView() {
        if (emptyView == null) emptyView = addStateView(R.layout.layout_empty, emptyImg, emptyText);
        showOnly(emptyView);
    }

    public void showErrorView() {
        if (errorView == null) errorView = addStateView(R.layout.layout_error, errorImg, errorText);
        showOnly(errorView);
    }

    public void showNoNetworkView() {
        if (noNetworkView == null)
            noNetworkView = addStateView(R.layout.layout_no_network, noNetworkImg, noNetworkText);
        showOnly(noNetworkView);
    }

    /**
     * 显示给定的内容视图（本布局的子视图或其后代），隐藏状态视图和其余子视图
     */
    public void showCustomView(View view) {
        View child = view;
        // Walks up from the given view to the direct child of this layout, making each view on the
        // way visible. For a TextView inside a LinearLayout child, the TextView is made visible
        // and the loop moves to the LinearLayout; that view's parent is this layout, so the loop
        // stops. If the chain leaves the hierarchy without reaching this layout, child ends as
        // null.
        while (child != null && child.getParent() != this) {
            child.setVisibility(VISIBLE);
            child = child.getParent() instanceof View ? (View) child.getParent() : null;
        }
        if (child != null) {
            showOnly(child);
        } else {
            // The view is not under this layout, so only the state views are hidden and the other
            // children keep their visibility.
            for (View state : new View[]{loadingView, emptyView, errorView, noNetworkView}) {
                if (state != null) state.setVisibility(GONE);
            }
        }
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Every child is visited, state views and content alike, so only the given one stays visible.
     */
    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }

    private View addStateView(int layoutId, int imgRes, CharSequence text) {
        // Inflating with this layout as parent but without attaching gives the view this layout's
        // LayoutParams; addView below attaches it.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        ImageView img = (ImageView) view.findViewById(R.id.iv_img);
        // A layout may lack the image, message or retry view; any missing one is skipped.
        if (img != null && imgRes != 0) img.setImageResource(imgRes);
        TextView message = (TextView) view.findViewById(R.id.tv_message);
        if (message != null) message.setText(text);
        View retry = view.findViewById(R.id.tv_retry);
        if (retry != null) retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after inflation is still
                // called. With no listener set, the click does nothing.
                if (refreshListener != null) refreshListener.refreshClick();
            }
        });
        addView(view);
        return view;
    }

    /**
     * This layout only ever invokes refreshClick, but implementers must still supply loginClick.
     */
    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }
}
