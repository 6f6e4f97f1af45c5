/*
 * Shows a titled single-column list of image entries loaded as JSON from the intent's Url, under
 * an AdMob banner with an interstitial kept loaded. onCreate sets up both ads from the ids in
 * Constans, reads the extras, wires the back button and may request storage read permission. It
 * then starts a worker thread that fills mList and afterwards posts to the UI thread to attach an
 * ImageListAdapter, so the adapter only sees the finished list.
 */
package com.quatano.myapp.recyclerview.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.Adapter.ImageListAdapter;
import com.quatano.myapp.recyclerview.Array.DatoListaImg;
import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.Funciones;
import com.quatano.myapp.recyclerview.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImgActivity extends Activity {

    private static final int REQUEST_EXTERNAL_STORAGE_RESULT = 0;
    private ProgressDialog dialog;
    private Context mContext ;
    /**
     * Written only by the worker thread in onCreate, then handed to the adapter; entries keep the
     * JSON array's order.
     */
    public ArrayList<DatoListaImg> mList = new ArrayList<>();
    private Button atras;
    private TextView tvtitles;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Context _cont;

    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constans.intertisAdmob);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loading again after each close keeps one interstitial ready for the next show.
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();

        // Must be set before isTabletDevice is called below, since that method reads _cont.
        _cont = this;


        mAdView = new AdView(this);
        mAdView.setAdUnitId(Constans.BannerAdmob);
        // Devices reporting no phone radio get a fixed 468x60 banner; others get a smart banner
        // sized to the screen width.
        if (isTabletDevice()) {
            mAdView.setAdSize(new AdSize(468, 60));
        } else {
            mAdView.setAdSize(AdSize.SMART_BANNER);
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
        // getExtras() returns null when the intent carries no extras, which would throw here; a
        // missing key only yields null.
        String title = recibo.getExtras().getString("Title");
        String url = recibo.getExtras().getString("Url");
        tvtitles.setText(title);

        //Fin//

        //Evento Click Boton Atras Inicio//

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgActivity.this.onBackPressed();
            }
        });

        //Evento Click Boton Atras Fin//

        //Cargando imagen internet inicio//

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll turns off StrictMode checks for the main thread; the fetch itself runs on the
        // worker thread below.
        StrictMode.setThreadPolicy(policy);
        int Permiso = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(Permiso != PackageManager.PERMISSION_GRANTED){
            // Requests only when not granted and no rationale is due; the load below starts at
            // once without waiting for the answer.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE_RESULT);
            }

        }

        new Thread(() -> {
            try {
                JSONArray json = Funciones.getJSONFromUrlBlogger(url);
                // Each element needs image, title and url; a missing key makes getString throw,
                // ending the loop with only the earlier items kept.
                for(int i =0; i < json.length(); i++)
                {
                    JSONObject c = json.getJSONObject(i);
                    String image = c.getString("image");
                    String title2 = c.getString("title");
                    String url2 = c.getString("url");
                    DatoListaImg item = new DatoListaImg(image,title2,url2);
                    mList.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits after the try/catch, so the list is shown even when the fetch fails, holding
            // whatever items were added, possibly none.
            runOnUiThread(() -> {
                RecyclerView recyclerView = findViewById(R.id.recyclerview_img);
                ImageListAdapter adapter = new ImageListAdapter(this,mList);
                // A span count of 1 makes the grid a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(this,1));
                recyclerView.setAdapter(adapter);
            });
        }).start();

        //Cargando imagen internet Fin//


    }

    @Override
    public void onBackPressed() 
    {
        super.onBackPressed();//to destroy current activity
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
