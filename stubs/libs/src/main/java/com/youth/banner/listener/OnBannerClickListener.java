// Stand-in for youth banner 1.4.x listener.OnBannerClickListener: position counts from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
