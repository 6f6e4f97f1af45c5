/*
 * Shows a titled single-column list of status entries, each with a title, description and image,
 * loaded as JSON from the intent's Url, under an AdMob banner with an interstitial kept loaded. A
 * worker thread fills lstStatus and then posts to the UI thread to attach a StatusAdapter. Because
 * that post sits inside the try, a failed fetch or parse leaves the RecyclerView with no adapter
 * at all.
 */
package com.quatano.myapp.recyclerview.Activity;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.Adapter.StatusAdapter;
import com.quatano.myapp.recyclerview.Array.StatusArray;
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

public class StatusActivity extends Activity {


    private Context _cont;
    private Button atras;
    private TextView tvtitle;
    private ImageView img;
    private TextView tvdescription;
    private TextView tvcategory;
    private RecyclerView recyclerview_st;

    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    View view;

    private static final int REQUEST_EXTERNAL_STORAGE_RESULT = 0;

    /**
     * Replaced by a fresh empty list in onCreate, then written only by the worker thread.
     */
    public ArrayList<StatusArray> lstStatus = new ArrayList<>();

    private Context _Con = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mInterstitialAd = new InterstitialAd(this);
        // Reads Constans.intertisAdmob at creation, so the value must already be loaded;
        // SplashScreenActivity sets it.
        mInterstitialAd.setAdUnitId(Constans.intertisAdmob);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Reloading after each close keeps one interstitial ready for the next show.
                requestNewInterstitial();
            }
        });

        requestNewInterstitial();



        // Must be set before isTabletDevice below, which reads _cont.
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

        tvtitle = findViewById(R.id.txttitle);


        //Recibiendo Title//
        Intent recibo = getIntent();
        // getExtras() returns null for an intent without extras, which would throw here; a missing
        // Title or Url key yields null.
        String title = recibo.getExtras().getString("Title");
        String url = recibo.getExtras().getString("Url");
        tvtitle.setText(title);


        //Evento Click Boton Atras Inicio//

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusActivity.this.onBackPressed();
            }
        });

        //Evento Click Boton Atras Fin//

        //Cargando Json Inicio//

        lstStatus = new ArrayList<>();
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // From here StrictMode raises nothing for the main thread; the fetch itself still runs on
        // the worker thread.
        StrictMode.setThreadPolicy(policy);
        int Permiso = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(Permiso != PackageManager.PERMISSION_GRANTED){
            // Requests only when not granted and no rationale is due; loading starts right away
            // and does not wait for the answer.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE_RESULT);
            }

        }



        new Thread(() -> {
            try {
                JSONArray json = Funciones.getJSONFromUrlBlogger(url);
                // Each element needs title, description and image; a missing key throws and skips
                // the rest, including the adapter setup.
                for(int i =0; i < json.length(); i++)
                {
                    JSONObject c = json.getJSONObject(i);
                    String title2 = c.getString("title");
                    String description = c.getString("description");
                    String image = c.getString("image");


                    StatusArray status = new StatusArray(title2,description,image);
                    lstStatus.add(status);
                }
                runOnUiThread(() -> {
                    RecyclerView recyclerView = findViewById(R.id.recyclerview_st);
                    StatusAdapter adapter = new StatusAdapter(this,lstStatus);
                    // A span count of 1 makes the grid a single column.
                    recyclerView.setLayoutManager(new GridLayoutManager(this,1));
                    recyclerView.setAdapter(adapter);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        //Cargando Json Fin//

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
