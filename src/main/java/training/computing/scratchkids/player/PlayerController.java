/*
 * Lays one centered button over the video that switches its TextureVideoView between playing and
 * paused. Every touch-down and every button tap calls show, which re-arms a single delayed hide on
 * this view's message queue, so the controls stay up until three seconds pass without a touch. The
 * showing flag means only real changes reach the listener. The view also listens for play-state
 * changes, which keeps the button's label in step with the player.
 */
package training.computing.scratchkids.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import training.computing.scratchkids.R;

/**
 * The controls over the video: a play/pause button that shows whenever the screen is touched and
 * hides again after a few seconds. Each change is told to the VisibilityListener.
 */
public class PlayerController extends FrameLayout implements TextureVideoView.OnPlayStateListener {

    public interface VisibilityListener {
        void onControlsVisibilityChange(boolean value);
    }

    /**
     * The delay is 3000 ms: a touch at t=0 hides the controls at t=3000, but a second touch at
     * t=2000 moves the hide to t=5000.
     */
    private static final int HIDE_AFTER_MS = 3000;

    private final Button playPause;
    /**
     * Set by TextureVideoView.setMediaController, which must run before the button is tapped.
     */
    private TextureVideoView videoView;
    private VisibilityListener visibilityListener;
    /**
     * Tracks whether the button is shown, so repeated show or hide calls notify the listener only
     * once per change.
     */
    private boolean showing;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playPause = new Button(context);
        playPause.setText(R.string.play);
        playPause.setVisibility(GONE);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
                // Restarts the hide countdown, so after each tap the controls stay up for the full
                // delay.
                show();
            }
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void setVideoView(TextureVideoView videoView) {
        this.videoView = videoView;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    /**
     * Shows the controls and hides them again after a few seconds.
     */
    public void show() {
        // Removing the pending hide first leaves only one queued, so the countdown starts again
        // from this call.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_AFTER_MS);
        if (!showing) {
            showing = true;
            playPause.setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onControlsVisibilityChange(true);
            }
        }
    }

    private void hide() {
        removeCallbacks(hideRunnable);
        if (showing) {
            showing = false;
            playPause.setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onControlsVisibilityChange(false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            show();
        }
        // Returning true consumes every touch, so the rest of the gesture also comes to this view
        // and views below it get none.
        return true;
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        // Runs once this view is registered as the video's OnPlayStateListener; a playing video
        // shows Pause, a stopped or paused one shows Play.
        playPause.setText(playing ? R.string.pause : R.string.play);
    }
}
