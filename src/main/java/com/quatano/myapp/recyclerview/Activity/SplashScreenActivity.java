/*
 * Shows the splash layout and fetches a remote JSON config into the static Constans fields that
 * later activities read for ad ids and flags. After three seconds it opens MainActivity and
 * finishes.
 */
package com.quatano.myapp.recyclerview.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;

import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.Funciones;
import com.quatano.myapp.recyclerview.R;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashScreenActivity extends Activity {

	Context context = this;

	/**
	 * Static, so it outlives this instance.
	 */
	static boolean connected;
	ConnectivityManager cm;
	NetworkInfo ni;
	Timer timer;


	/**
	 * Milliseconds: 3000 means MainActivity opens three seconds after the timer is scheduled.
	 */
	private static final long SPLASH_SCREEN_DELAY = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash_screen);

		TimerTask task = new TimerTask()
		{
			@Override
			public void run()
			{
				// Runs on the Timer's own thread, not the UI thread.
				connected = true;
				Intent transicion = new Intent().setClass(SplashScreenActivity.this, MainActivity.class);
				startActivity(transicion);
				finish();
			}
		};

		timer = new Timer();
		timer.schedule(task, SPLASH_SCREEN_DELAY);


		//------------JSon-------------//
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// This fetch runs on the main thread, allowed by permitAll above, while the timer is
		// already counting.
		try {
			JSONArray json = Funciones.getJSONFromUrlBlogger("https://config-host.example/2018/05/list.html");
			// Every element overwrites all eight fields, so the last element wins; a failing
			// getString stops the loop, leaving earlier fields set and the rest at their previous
			// values.
			for(int i =0; i < json.length(); i++)
			{
				JSONObject c = json.getJSONObject(i);
				Constans.BannerFB = c.getString("BannerFB");
				Constans.intertisFB = c.getString("intertisFB");
				Constans.BannerAdmob = c.getString("BannerAdmob");
				Constans.intertisAdmob = c.getString("intertisAdmob");
				Constans.Url = c.getString("Url");
				Constans.FbAds = c.getBoolean("FbAds");
				Constans.AdmobAds = c.getBoolean("AdmobAds");
				Constans.NewApp = c.getBoolean("NewApp");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		//------------ Fin JSon-------------//

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Leaving the splash early cancels the timer, so the menu doesn't open after the user left.
		timer.cancel();
	}

}
