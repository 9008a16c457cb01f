// Stand-in for youth banner 1.4.x Transformer: page change animations (the stand-in slides plainly).
package com.youth.banner;

public class Transformer {
    public static final Transformer Default = new Transformer();
}
