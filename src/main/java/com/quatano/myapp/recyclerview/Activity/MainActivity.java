/*
 * Builds the start menu from a JSON array fetched on a worker thread. Each element's type picks a
 * screen class, and its button is added through runOnUiThread, since views may change only on the
 * main thread. A tap starts that screen with the element's title and url as the Title and Url
 * extras.
 */
package com.quatano.myapp.recyclerview.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.Funciones;
import com.quatano.myapp.recyclerview.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The main menu: one button per entry of the JSON at Constans.Url. A button opens the list screen
 * of its entry's type (img, video or status) with the entry's title and url.
 */
public class MainActivity extends Activity {

    /**
     * Set in onCreate before the worker starts, so every posted agregarBoton finds it.
     */
    private LinearLayout menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        menu = findViewById(R.id.menu);

        //Cargando Menu Inicio//

        new Thread(() -> {
            try {
                // Each element needs title, url and type keys. If the fetch fails, the menu stays
                // empty.
                JSONArray json = Funciones.getJSONFromUrlBlogger(Constans.Url);
                // A missing key throws and ends the loop, but buttons already posted stay: if the
                // second of three entries lacks url, only the first appears.
                for(int i =0; i < json.length(); i++)
                {
                    JSONObject c = json.getJSONObject(i);
                    String type = c.getString("type");
                    // The match is exact, so "status", "IMG" or any unknown type opens
                    // StatusActivity.
                    Class<?> pantalla = type.equals("img") ? ImgActivity.class
                            : type.equals("video") ? VideoActivity.class : StatusActivity.class;
                    String title = c.getString("title"), url = c.getString("url");
                    // Posts run in the order they were made, so the buttons follow the array's
                    // order.
                    runOnUiThread(() -> agregarBoton(title, url, pantalla));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();

        //Cargando Menu Fin//
    }

    private void agregarBoton(final String title, final String url, final Class<?> pantalla) {
        Button boton = new Button(this);
        boton.setText(title);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, pantalla);
                intent.putExtra("Title", title);
                intent.putExtra("Url", url);
                startActivity(intent);
            }
        });
        menu.addView(boton);
    }
}
