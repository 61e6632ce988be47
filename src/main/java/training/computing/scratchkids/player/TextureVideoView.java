/*
 * Owns at most one MediaPlayer at a time and coordinates three things that arrive in any order:
 * preparation finishing, the surface appearing, and callers asking to play. prepared guards every
 * call that the player allows only after preparation, and startWhenPrepared remembers a start that
 * was asked for too early. As a result, setVideo followed at once by start plays as soon as
 * onPrepared fires. The surface is attached by whichever of setVideo and onSurfaceTextureAvailable
 * happens second. Every change is reported through notifyPlayState, which reads the live playing
 * state.
 */
package training.computing.scratchkids.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * Plays one video with a MediaPlayer onto this view's surface. The player is prepared without
 * waiting for the surface, and is given the surface whenever it becomes available.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * Told each time playback starts, pauses or stops.
     */
    public interface OnPlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean startWhenPrepared;
    /**
     * Seek target in milliseconds, applied in onPrepared; 0 plays from the beginning.
     */
    private int startPosition;
    private OnPlayStateListener onPlayStateListener;

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaController(PlayerController controller) {
        controller.setVideoView(this);
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        onPlayStateListener = listener;
    }

    /**
     * Opens uri and, once it is prepared, seeks to position (in milliseconds).
     */
    public void setVideo(String uri, int position) {
        // Releases any earlier player first, so two players are never alive together. It also
        // clears prepared and startWhenPrepared, so a start asked for before this call does not
        // carry over to the new video.
        stopPlayback();
        startPosition = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // The surface may already exist when a video is set again, and then
        // onSurfaceTextureAvailable will not fire to attach it.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(uri));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // The failure is only logged. The player stays unprepared, so a later start only sets
            // startWhenPrepared and isPlaying stays false.
            Log.e("videoplay", "Cannot open " + uri, e);
        }
    }

    /**
     * Plays now, or as soon as the video is prepared.
     */
    public void start() {
        if (prepared) {
            mediaPlayer.start();
            notifyPlayState();
        } else {
            // Remembered so that onPrepared can start playback; pause cancels it.
            startWhenPrepared = true;
        }
    }

    public void pause() {
        // Cleared first, so a pause before preparation also cancels a pending start.
        startWhenPrepared = false;
        // Checking isPlaying means a pause while already paused notifies no one.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            notifyPlayState();
        }
    }

    public boolean isPlaying() {
        // Returns false before preparation and after stopPlayback. In both cases prepared is
        // false, so a null player is never touched.
        return prepared && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            startWhenPrepared = false;
            // Reports false, since prepared was just cleared.
            notifyPlayState();
        }
    }

    private void notifyPlayState() {
        if (onPlayStateListener != null) {
            onPlayStateListener.onPlayStateChanged(isPlaying());
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The seek happens before any start, so playback begins at startPosition rather than at 0.
        mp.seekTo(startPosition);
        if (startWhenPrepared) {
            start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reports false, because the player no longer counts as playing once it reaches the end.
        notifyPlayState();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept so that a MediaPlayer created later in setVideo can be given this surface.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true tells TextureView it may release the SurfaceTexture now, as nothing here
        // draws to it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
