// Stand-in for JCVideoPlayer 5.x JCVideoPlayerStandard: a VideoView under a thumbnail, a title and
// a start button; start plays the url set by setUp (title = first object), a second tap pauses.
// The start button's click goes through onClick(View), so a subclass can intercept it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends JCVideoPlayer implements View.OnClickListener {
    public VideoView videoView;
    public ImageView thumbImageView;
    public TextView titleTextView;
    public ImageView startButton;
    protected String url;

    public JCVideoPlayerStandard(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the views in code: unlike the library's standard player, with its inflated layout,
     * progress bar, back and fullscreen buttons, this one has only video, thumbnail, title and
     * start button.
     */
    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleTextView.setPadding(padding, padding, padding, padding);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(this);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        if (url == null || url.equals(this.url)) {
            return false;
        }
        release();
        this.url = url;
        titleTextView.setText(objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v != startButton || url == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        if (current != this) {
            releaseAllVideos();
            videoView.setVideoURI(Uri.parse(url));
            current = this;
        }
        thumbImageView.setVisibility(GONE);
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    @Override
    public void release() {
        videoView.stopPlayback();
        thumbImageView.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        if (current == this) {
            current = null;
        }
    }
}
