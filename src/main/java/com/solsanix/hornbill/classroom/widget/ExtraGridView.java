/*
 * A GridView that is measured with a very large AT_MOST height, so it takes the height of all its
 * rows.
 */
package com.solsanix.hornbill.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全高 GridView（放在 ScrollView 内时展开全部行）
 */
public class ExtraGridView extends GridView {

    public ExtraGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the bits a MeasureSpec leaves for it, because
        // its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
