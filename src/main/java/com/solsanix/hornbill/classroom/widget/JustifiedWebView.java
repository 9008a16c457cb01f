/*
 * A WebView that shows given HTML in a body with justified text and no margin.
 */
package com.solsanix.hornbill.classroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 两端对齐显示文字（HTML）
 */
public class JustifiedWebView extends WebView {

    public JustifiedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        // Null shows an empty page. The text is inserted as it is, so it is read as markup.
        String html = "<html><body style=\"text-align:justify;margin:0\">" + (text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
