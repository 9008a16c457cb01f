// Stand-in for youth banner 1.4.x BannerConfig: indicator gravity values.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}
