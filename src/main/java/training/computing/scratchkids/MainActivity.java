/*
 * Builds the main screen on each onCreate. It starts crash reporting unless that is already
 * running, loads an interstitial ad, then wraps each of the eight cards in a CardView and stacks
 * them in the cards layout in array order. The ad and this activity are kept in static fields, so
 * the static showad can reach them without holding a reference to the screen.
 */
package training.computing.scratchkids;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;
import it.gmariotti.cardslib.library.prototypes.CardWithList;
import it.gmariotti.cardslib.library.view.CardView;

import training.computing.scratchkids.cards.BreakoutCard;
import training.computing.scratchkids.cards.CatchCard;
import training.computing.scratchkids.cards.ExtensionCard;
import training.computing.scratchkids.cards.FroggerCard;
import training.computing.scratchkids.cards.RacerCard;
import training.computing.scratchkids.cards.RacyCard;
import training.computing.scratchkids.cards.ScoringCard;
import training.computing.scratchkids.cards.WebcamCard;

/**
 * Main screen: one card per tutorial series, in the order of their video keys. A tapped row hands
 * its VideoPlayer intent to showad.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Both fields are replaced on each onCreate, so after a new MainActivity is created, showad
     * uses the newest screen's ad and context.
     */
    private static InterstitialAd interstitial;
    private static Context acontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check keeps a second onCreate, after a rotation for example, from starting crash
        // reporting twice.
        if (!Fabric.isInitialized()) {Fabric.with(this, new Crashlytics());}
        setContentView(R.layout.activity_main);

        interstitial = VideoPlayer.loadInterstitial(MainActivity.this);
        acontext = this;

        LinearLayout cards = (LinearLayout) findViewById(R.id.cards);
        // Array order is on-screen order; MainActivityTest checks the titles and row counts
        // position by position against it.
        CardWithList[] all = {new FroggerCard(this), new RacerCard(this), new BreakoutCard(this),
                new WebcamCard(this), new RacyCard(this), new CatchCard(this), new ScoringCard(this),
                new ExtensionCard(this)};
        for (CardWithList card : all) {
            // init builds the card's header and rows, so it runs before the card is handed to its
            // view.
            card.init();
            CardView cardView = new CardView(this);
            cardView.setCard(card);
            cards.addView(cardView);
        }
    }

    /**
     * Needs onCreate to have run, for interstitial and acontext. Starts i at once when no ad is
     * loaded; otherwise i starts only once the ad is closed.
     */
    public static void showad(final Intent i) {
        VideoPlayer.showad(interstitial, acontext, i);
    }
}
