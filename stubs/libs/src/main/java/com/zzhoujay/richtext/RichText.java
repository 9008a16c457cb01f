// Stand-in for RichText (com.zzhoujay.richtext): shows the HTML through android.text.Html.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    /**
     * Ignored here, as are cache, clickable and bind; the real RichText applies each option.
     */
    public RichText autoFix(boolean autoFix) {
        return this;
    }

    public RichText resetSize(boolean resetSize) {
        return this;
    }

    public RichText cache(CacheType cacheType) {
        return this;
    }

    /** links stay plain text (the app passes false) */
    public RichText clickable(boolean clickable) {
        return this;
    }

    public RichText bind(Object tag) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public RichText into(TextView textView) {
        textView.setText(html == null ? "" : Html.fromHtml(html));
        return this;
    }
}
