// Stand-in for Umeng share's media.UMusic: a music link to share.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    public UMusic(String url) {
        super(url);
    }
}
