/*
 * Drives the VideoPlayer activity for the key f3 under Robolectric, with ShadowMediaPlayer in
 * place of the media framework. Setup registers the content URI that the key is expected to play,
 * records every MediaPlayer created, starts the activity and runs the main looper so the
 * asynchronous prepare completes. The tests then check playback, the controls hiding together with
 * the system bars, the play/pause button and the back key.
 */
package training.computing.scratchkids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import training.computing.scratchkids.player.PlayerController;
import training.computing.scratchkids.player.TextureVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The URI the key f3 is expected to play, under EHZipUriProvider's authority.
     */
    private static final String F3 = "content://training.computing.scratchkids.EHZipUriProvider/f3.mp4";
    private final List<MediaPlayer> players = new ArrayList<>();
    private VideoPlayer activity;

    @Before
    public void openF3() {
        // Gives the shadow player what it needs to prepare this data source: 5000 is the duration
        // in ms and 0 the preparation delay, so preparation finishes on the next looper run.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(F3)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Collects players in creation order, so players.get(0) is the first one the activity
        // made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class).putExtra("video", "f3");
        activity = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // Runs the posted onPrepared callback; until then the player is not prepared.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playsTheVideoThatTheExtraNamesOncePrepared() {
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(activity, Uri.parse(F3)), shadowOf(players.get(0)).getDataSource());
        // The video plays from position 0 straight after preparation, without any touch.
        assertTrue(players.get(0).isPlaying());
        assertEquals(0, players.get(0).getCurrentPosition());
    }

    @Test
    public void touchShowsTheControlsAndTheBarsUntilTheyHide() {
        View decor = activity.getWindow().getDecorView();
        PlayerController controller = (PlayerController) activity.findViewById(R.id.play_video_controller);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN is enough, because PlayerController shows the controls on down events
        // only.
        controller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // While the controls show, the fullscreen flag is cleared, so the system bars are visible.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(View.VISIBLE, controller.getChildAt(0).getVisibility());

        // Four seconds is past the 3000 ms hide delay, so the posted hide runs.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);

        // After the hide, all three flags must be set again.
        int hidden = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(hidden, decor.getSystemUiVisibility() & hidden);
        assertEquals(View.GONE, controller.getChildAt(0).getVisibility());
    }

    @Test
    public void playPauseControlPausesResumesAndFollowsThePlayState() {
        PlayerController controller = (PlayerController) activity.findViewById(R.id.play_video_controller);
        Button playPause = (Button) controller.getChildAt(0);
        // The video is already playing, so the play-state listener has set the label to Pause.
        assertEquals("Pause", playPause.getText().toString());

        // One click pauses the player, and the play-state listener switches the label to Play.
        playPause.performClick();
        assertFalse(players.get(0).isPlaying());
        assertEquals("Play", playPause.getText().toString());

        playPause.performClick();
        assertTrue(players.get(0).isPlaying());
        assertEquals("Pause", playPause.getText().toString());
    }

    @Test
    public void backStopsPlaybackAndReturnsToTheMainScreen() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // END is the state after release, so back stopped and released the player rather than only
        // pausing it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertFalse(((TextureVideoView) activity.findViewById(R.id.play_video_texture)).isPlaying());
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The activity that back starts is MainActivity.
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
