/*
 * Runs VideoActivity on a two-item list served by LocalPages. It expects the screen title, both
 * rows, a tap on Baile starting VideoPlayer with its title and url as extras, and atras finishing
 * the screen.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatano.myapp.recyclerview.LocalPages;
import com.quatano.myapp.recyclerview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void aTapOnARowPlaysItsVideo() {
        VideoActivity screen = LocalPages.open(VideoActivity.class, "Clips", "["
                + "{\"image\": \"https://ejemplo.test/1.png\", \"title\": \"Gol\", \"url\": \"https://ejemplo.test/gol.mp4\"},"
                + "{\"image\": \"https://ejemplo.test/2.png\", \"title\": \"Baile\", \"url\": \"https://ejemplo.test/baile.mp4\"}]");
        RecyclerView list = screen.findViewById(R.id.recyclerview_video);

        assertEquals("Clips", ((TextView) screen.findViewById(R.id.txttitles)).getText().toString());
        assertEquals(2, list.getChildCount());
        assertEquals("Baile", ((TextView) list.getChildAt(1).findViewById(R.id.titulo)).getText().toString());

        // Row 1 is Baile; the intent names VideoPlayer, not the ACTION_VIEW that image rows start.
        list.getChildAt(1).performClick();
        // getNextStartedActivity pops the intent the click started.
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("Baile", player.getStringExtra("Title"));
        assertEquals("https://ejemplo.test/baile.mp4", player.getStringExtra("Url"));

        screen.findViewById(R.id.atras).performClick();
        assertTrue(screen.isFinishing());
    }
}
