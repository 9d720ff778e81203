/*
 * Shows the start screen, with a banner ad and three buttons: start, rate and share. Start opens
 * SelectChatActivity, but first shows a full-screen interstitial if one has finished loading. The
 * interstitial's close listener then does the same navigation, so both paths end on the chat list
 * with this activity finished. Rate opens the app's store page, and share sends a store link as
 * plain text through a chooser.
 */
package com.gartenex.icebarguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    ImageView imgStart, imgRate, imgShare;
    private InterstitialAd fullScreenAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        // The buttons must be looked up before listeners are attached to them below.
        findId();

        AdView mAdView = findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mAdView.loadAd(adRequest);
        // The banner is made visible only after an ad has arrived.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        imgStart.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The interstitial loads asynchronously after fullAds runs; if it isn't
                        // ready, the button navigates at once instead of waiting.
                        if (fullScreenAd != null && fullScreenAd.isLoaded()) {
                            fullScreenAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, SelectChatActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                });

        imgRate.
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack, and
                        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        // If no app handles market: URIs, startActivity throws
                        // ActivityNotFoundException, and the same page is then opened through its
                        // web address.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                        }
                    }
                });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                // Wrapped in a chooser so the user picks the target app each time instead of a
                // saved default.
                startActivity(Intent.createChooser(share, "Share"));
            }
        });

        fullAds();

    }


    private void findId() {

        imgStart = findViewById(R.id.imgStart);
        imgRate = findViewById(R.id.imgRate);
        imgShare = findViewById(R.id.imgShare);

    }

    private void fullAds() {
        // The ad unit id comes from string resources. Loading starts here and finishes later,
        // which is why the start button checks isLoaded.
        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getResources().getString(R.string.fullScreenAds));
        fullScreenAd.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build());

        fullScreenAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Closing the interstitial continues to the chat list, matching the no-ad branch
                // of the start button, including finishing this activity.
                Intent intent = new Intent(MainActivity.this, SelectChatActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
