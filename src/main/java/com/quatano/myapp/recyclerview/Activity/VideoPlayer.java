/*
 * Plays the video at the intent's Url in a VideoView with media controls and lets the user
 * download the same URL through DownloadManager. It also carries an AdMob banner, plus an
 * interstitial that the back button shows if one has loaded. The interstitial is requested at
 * creation and again after each close.
 */
package com.quatano.myapp.recyclerview.Activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class VideoPlayer extends Activity {

    private Context _cont;
    private Button atras;
    private TextView tvtitles;
    Button download;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constans.intertisAdmob);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after each close keeps one interstitial ready for the next exit.
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        // Must be set before isTabletDevice below, which reads _cont.
        _cont = this;


        mAdView = new AdView(this);
        mAdView.setAdUnitId(Constans.BannerAdmob);
        // Devices reporting no phone radio get a fixed 468x60 banner; others get a medium
        // rectangle, 300x250.
        if (isTabletDevice()) {
            mAdView.setAdSize(new AdSize(468, 60));
        } else {
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }


        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        FrameLayout unity = findViewById(R.id.unity);

        unity.addView(mAdView, adParams);

        mAdView.loadAd(new AdRequest.Builder().build());



        atras = findViewById(R.id.atras);
        tvtitles = findViewById(R.id.txttitles);

        //Recibiendo Title//

        Intent recibo = getIntent();
        // getExtras() returns null for an intent without extras, which would throw here; both
        // playback and download use this Url.
        String title = recibo.getExtras().getString("Title");
        String Url = recibo.getExtras().getString("Url");
        tvtitles.setText(title);

        //Fin//

        //Evento Click Boton Atras Inicio//

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first, and the interstitial, if loaded, is shown after
                // that call returns.
                VideoPlayer.this.onBackPressed();

                // Only a fully loaded interstitial is shown; otherwise the exit goes ahead with no
                // ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }
        });

        //Evento Click Boton Atras Fin//

        download = findViewById(R.id.download);

        final MediaController mediaController = new MediaController(this);
        final VideoView videoView = findViewById(R.id.myVideo);
        Uri video = Uri.parse(Url);
        // The controller attaches to the video view, so its controls appear over the player.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        // Playback starts as soon as the view is set up, streaming straight from the URL.
        videoView.start();


        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click enqueues another download of the same URL; nothing checks for one
                // already queued.
                downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(Url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // Keeps the system notification visible while downloading and after completion.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                downloadManager.enqueue(request);
            }
        });


    }

    /**
     * Builds a fresh request and loads it into mInterstitialAd; onCreate calls it once, and
     * onAdClosed calls it after every show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(Constans.intertisAdmob)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    // Devices without telephony are treated as tablets
    public boolean isTabletDevice() {
        return ((TelephonyManager) _cont.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }
}
