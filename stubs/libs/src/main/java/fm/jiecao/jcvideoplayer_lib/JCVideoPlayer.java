// Stand-in for JCVideoPlayer 5.x JCVideoPlayer (a video renderer): the player in use, released
// through releaseAllVideos; the stand-in has no fullscreen, so backPress never takes the back key.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;

    /** the player that started playing last */
    static JCVideoPlayer current;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract boolean setUp(String url, int screen, Object... objects);

    /** stops playing and shows the player as before start */
    public abstract void release();

    /** true when the player used the back key (to leave fullscreen) */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
