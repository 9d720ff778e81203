/*
 * Lists chat contacts in a grid above a banner ad; GridViewAdapter builds the cells from the
 * userImages and userNames arrays. Tapping a cell stores that contact's image and name, then
 * either shows a loaded interstitial or opens ChatScreenActivity directly. When the interstitial
 * closes, its listener opens the chat with the stored values. This activity does not finish, so
 * leaving the chat returns here.
 */
package com.gartenex.icebarguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.gartenex.icebarguide.adapter.GridViewAdapter;

public class SelectChatActivity extends AppCompatActivity {

    GridView gridview_homepage;
    GridViewAdapter gridViewAdapter;
    /**
     * Parallel to userNames: each grid position indexes both arrays, so they must keep
     * the same length and order.
     */
    int userImages[] = new int[]{
            R.drawable.pic1};

    String userNames[] = new String[]{"Soy Luna"};
    /**
     * tempimage and tmpName keep the tapped contact in fields so the interstitial's close
     * listener, which runs later, can still pass it on.
     */
    int selectedposition = 0, tempimage;
    private InterstitialAd fullScreenAd;
    String tmpName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.chat_list_activity);

        gridview_homepage = findViewById(R.id.gridview);

        AdView mAdView = findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });

        gridViewAdapter = new GridViewAdapter(getApplicationContext(), userImages, userNames);
        gridview_homepage.setAdapter(gridViewAdapter);
        gridview_homepage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // With the single current entry, position is always 0, which selects userImages[0]
                // and userNames[0].
                selectedposition = position;

                tempimage = userImages[position];
                tmpName = userNames[position];


                if (fullScreenAd != null && fullScreenAd.isLoaded()) {
                    fullScreenAd.show();
                } else {
                    Intent intent = new Intent(SelectChatActivity.this, ChatScreenActivity.class);
                    // ChatScreenActivity reads these back by the same "image" and "name" keys.
                    intent.putExtra("image", tempimage);
                    intent.putExtra("name", tmpName);
                    startActivity(intent);
                }

            }
        });

        // Created after the grid listener is set but before any tap can arrive. The ad finishes
        // loading asynchronously, so early taps go straight to the chat.
        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getResources().getString(R.string.fullScreenAds));
        fullScreenAd.loadAd(new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build());

        fullScreenAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(SelectChatActivity.this, ChatScreenActivity.class);
                intent.putExtra("image", tempimage);
                intent.putExtra("name", tmpName);
                startActivity(intent);
            }
        });

    }


}
