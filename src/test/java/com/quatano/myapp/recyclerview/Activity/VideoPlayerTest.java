/*
 * Builds VideoPlayer with Title and Url extras after fixing the phone type, then checks playback
 * and download through Robolectric's shadows. It also checks that atras finishes and closes the
 * interstitial once, and that the banner size depends on the phone type the device reports.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quatano.myapp.recyclerview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static final String VIDEO = "https://ejemplo.test/baile.mp4";

    /**
     * The phone type is set on the shadow TelephonyManager before the build, because the test
     * expects VideoPlayer to choose its banner during setup.
     */
    private static VideoPlayer open(int phoneType) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(phoneType);
        Intent intent = new Intent().putExtra("Title", "Baile").putExtra("Url", VIDEO);
        return Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndDownloadsIt() {
        VideoPlayer player = open(TelephonyManager.PHONE_TYPE_GSM);
        // ShadowVideoView records the uri and the last call instead of playing anything.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.myVideo));

        assertEquals("Baile", ((TextView) player.findViewById(R.id.txttitles)).getText().toString());
        assertEquals(VIDEO, video.getVideoURIString());
        // START records that start() was called on the view.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.findViewById(R.id.download).performClick();
        // The shadow keeps enqueued requests instead of downloading them, so the test can read one
        // back.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) player.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(VIDEO, shadowOf(request).getUri().toString());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
    }

    @Test
    public void backFinishesAndShowsTheInterstitial() {
        VideoPlayer player = open(TelephonyManager.PHONE_TYPE_GSM);
        // A one-slot array lets the anonymous listener change the count.
        final int[] closed = {0};
        // mInterstitialAd is reached directly from this package; the listener is installed after
        // setup, so only closes from now on are counted.
        player.mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });

        player.findViewById(R.id.atras).performClick();

        assertTrue(player.isFinishing());
        assertEquals(1, closed[0]);
    }

    @Test
    public void theBannerIs468x60WithoutTelephonyAndAMediumRectangleOnPhones() {
        // PHONE_TYPE_NONE, as on a device without telephony, is expected to give a 468 by 60
        // banner, while GSM gives a medium rectangle.
        AdSize tablet = ((AdView) ((FrameLayout) open(TelephonyManager.PHONE_TYPE_NONE).findViewById(R.id.unity)).getChildAt(0)).getAdSize();
        assertEquals(468, tablet.getWidth());
        assertEquals(60, tablet.getHeight());

        AdSize phone = ((AdView) ((FrameLayout) open(TelephonyManager.PHONE_TYPE_GSM).findViewById(R.id.unity)).getChildAt(0)).getAdSize();
        assertEquals(AdSize.MEDIUM_RECTANGLE, phone);
    }
}
