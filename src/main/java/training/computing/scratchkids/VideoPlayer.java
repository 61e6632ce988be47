/*
 * Plays one bundled tutorial video full screen, then returns the user to MainActivity, showing an
 * interstitial ad first when one has loaded. onCreate reads the "video" extra into VIDEO_NAME,
 * starts loading an ad, reports the screen to Analytics and wires the texture view to the
 * controller. onPostCreate builds the content URI and starts playback. The ad and context sit in
 * static fields so the static showad(Intent) can reach the most recently created player.
 */
package training.computing.scratchkids;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import training.computing.scratchkids.player.PlayerController;
import training.computing.scratchkids.player.TextureVideoView;

public class VideoPlayer extends AppCompatActivity implements PlayerController.VisibilityListener {

    /**
     * Base of every video URI; onPostCreate appends "/" and VIDEO_NAME, so the content provider at
     * this authority serves the files.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://training.computing.scratchkids.EHZipUriProvider");
    /**
     * Static, so each onCreate overwrites it; "error" stays only until a player is first created.
     */
    private static String VIDEO_NAME = "error";
    private TextureVideoView textureView;
    private PlayerController playerController;
    /**
     * Replaced on every onCreate, as acontext is; showad(Intent) reads both, so it uses whichever
     * player was created last.
     */
    private static InterstitialAd interstitial;
    private static Context acontext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Fabric.isInitialized()) {Fabric.with(this, new Crashlytics());}
        setContentView(R.layout.activity_video_player);
        Intent i = getIntent();
        // The extra is a key without an extension: "c3" becomes "c3.mp4". With no extra,
        // getStringExtra gives null, which concatenates to "null.mp4".
        VIDEO_NAME = i.getStringExtra("video") + ".mp4";
        Log.e("videoplay", VIDEO_NAME);

        // Loading starts here so the ad has the whole viewing time to arrive before back press
        // calls showad.
        interstitial = loadInterstitial(VideoPlayer.this);

        AdView mAdView = (AdView) findViewById(R.id.adView);

        Tracker t = ((Application) this.getApplication()).getDefaultTracker();
        t.setScreenName("VideoPlayer");
        t.enableAdvertisingIdCollection(true);
        t.enableAutoActivityTracking(true);
        t.enableExceptionReporting(true);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        acontext = this;

        // bindViews must come first, because initVideo dereferences textureView and
        // playerController.
        bindViews();
        initVideo();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate, so the views are bound; with VIDEO_NAME "c3.mp4" the
        // path is CONTENT_URI plus "/c3.mp4", starting at position 0.
        textureView.setVideo(CONTENT_URI + "/" + VIDEO_NAME, 0);
        Log.e("videoplay", CONTENT_URI + "/" + VIDEO_NAME);
        textureView.start();
    }

    private void bindViews() {
        textureView = (TextureVideoView) findViewById(R.id.play_video_texture);
        playerController = (PlayerController) findViewById(R.id.play_video_controller);
    }

    private void initVideo() {
        playerController.setVisibilityListener(this);
        textureView.setMediaController(playerController);
        textureView.setOnPlayStateListener(playerController);
    }

    private void setSystemUiVisibility(boolean visible) {
        // The layout flags stay set in both states, so content remains laid out behind the bars
        // and doesn't jump when they toggle; hiding adds the low-profile, hide-navigation and
        // fullscreen flags.
        int newVis = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!visible) {

            newVis |= View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(newVis);
        // Each call replaces the listener. When the system clears LOW_PROFILE, as it does when the
        // bars come back, the controls are shown again so bars and controls appear together.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) == 0){
                    playerController.show();
                   }
            }
        });
    }

    @Override
    public void onControlsVisibilityChange(boolean value) {
        // PlayerController calls this, having been given this activity in initVideo, whenever its
        // controls show or hide.
        setSystemUiVisibility(value);
    }

    /**
     * Creates the interstitial ad for context and starts loading it. MainActivity loads its own
     * through here too.
     */
    static InterstitialAd loadInterstitial(Context context) {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.i("Ads", "Loading the adRequest");
        interstitial.loadAd(adRequest);
        return interstitial;
    }

    public static void showad(final Intent i) {
        // Uses the static ad and context set in onCreate, so a VideoPlayer must have been created
        // first.
        showad(interstitial, acontext, i);
    }

    /**
     * Shows interstitial, when it has loaded, before acontext starts i. MainActivity.showad goes
     * through here too, with its own ad and context.
     */
    static void showad(InterstitialAd interstitial, final Context acontext, final Intent i) {
        // When the ad has loaded, i starts only from onAdClosed, once the user dismisses the ad;
        // otherwise i starts at once and the failure is logged to Answers.
        if (interstitial.isLoaded()) {
            interstitial.show();
            Log.i("Ads", "Inter Loaded");
            Answers.getInstance().logCustom(new CustomEvent("Advert Shown"));
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.i("Ads", "Ad closed start activity");
                    acontext.startActivity(i);
                }
            });}
        else {
            Log.i("Ads", "Inter not loaded");
            Answers.getInstance().logCustom(new CustomEvent("Advert failed to load"));
            acontext.startActivity(i);
        }



    }


    @Override
    public void onBackPressed() {
        Intent i = new Intent(VideoPlayer.this,MainActivity.class);
        // Playback stops before the ad so the video doesn't keep running behind it.
        textureView.stopPlayback();
        showad(i);

    }

}
