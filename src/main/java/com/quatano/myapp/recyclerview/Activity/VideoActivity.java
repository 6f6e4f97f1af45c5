/*
 * Shows a titled single-column list of video entries loaded as JSON from the intent's Url, with no
 * ads. A worker thread parses each element into a VideoArray appended to mList, then posts to the
 * UI thread to attach a VideoListAdapter. The post follows the try/catch, so it happens even when
 * the fetch fails.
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
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.Adapter.VideoListAdapter;
import com.quatano.myapp.recyclerview.Array.VideoArray;
import com.quatano.myapp.recyclerview.Funciones;
import com.quatano.myapp.recyclerview.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoActivity extends Activity {

    private static final int REQUEST_EXTERNAL_STORAGE_RESULT = 0;

    private ProgressDialog dialog;

    private Context mContext ;
    /**
     * Written only by the worker thread, then handed to the adapter in JSON array order.
     */
    public ArrayList<VideoArray> mList = new ArrayList<>();
    private Button atras;
    private TextView tvtitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        atras = findViewById(R.id.atras);

        tvtitles = findViewById(R.id.txttitles);

        //Recibiendo Title//

        Intent recibo = getIntent();
        // getExtras() returns null for an intent without extras, which would throw here.
        String title = recibo.getExtras().getString("Title");
        String url = recibo.getExtras().getString("Url");
        tvtitles.setText(title);


        //Evento Click Boton Atras Inicio//

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.onBackPressed();
            }
        });

        //Evento Click Boton Atras Fin//

        //Cargando Video internet Inicio//

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        // permitAll turns off StrictMode checks for the main thread; the fetch itself runs on the
        // worker thread below.
        StrictMode.setThreadPolicy(policy);
        int Permiso = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if(Permiso != PackageManager.PERMISSION_GRANTED){
            // Requests only when not granted and no rationale is due; loading does not wait for
            // the answer.
            if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_EXTERNAL_STORAGE_RESULT);
            }

        }

        new Thread(() -> {
            try {
                JSONArray json = Funciones.getJSONFromUrlBlogger(url);
                // Each element needs image, title and url; a missing key throws, ending the loop
                // with only the earlier items kept.
                for(int i =0; i < json.length(); i++)
                {
                    JSONObject c = json.getJSONObject(i);
                    String image = c.getString("image");
                    String title2 = c.getString("title");
                    String url2 = c.getString("url");
                    VideoArray item = new VideoArray(image,title2,url2);
                    mList.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Still runs after a failed fetch, showing an empty or partial list.
            runOnUiThread(() -> {
                RecyclerView recyclerView = findViewById(R.id.recyclerview_video);
                VideoListAdapter adapter = new VideoListAdapter(this,mList);
                // A span count of 1 makes the grid a single column.
                recyclerView.setLayoutManager(new GridLayoutManager(this,1));
                recyclerView.setAdapter(adapter);
            });
        }).start();

        //Cargando Video internet Fin//

    }
}
