/*
 * Runs ImgActivity on lists served by LocalPages. The first test serves a real PNG and two items,
 * then expects the title, an AdView banner, both rows, a loaded image, an ACTION_VIEW of the
 * tapped row's url, and atras finishing the screen. The second expects a bad element to cut the
 * list.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quatano.myapp.recyclerview.LocalPages;
import com.quatano.myapp.recyclerview.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgActivityTest {

    @Test
    public void rowsShowEachItemAndATapOpensItsUrl() throws Exception {
        // Both rows point at the same served PNG read from disk, so a real image can load.
        String image = LocalPages.serve("/foto.png", Files.readAllBytes(Paths.get("stubs/config-host/imagen.png")));
        ImgActivity screen = LocalPages.open(ImgActivity.class, "Fondos", "["
                + "{\"image\": \"" + image + "\", \"title\": \"Playa\", \"url\": \"https://ejemplo.test/playa\"},"
                + "{\"image\": \"" + image + "\", \"title\": \"Bosque\", \"url\": \"https://ejemplo.test/bosque\"}]");
        RecyclerView list = screen.findViewById(R.id.recyclerview_img);

        assertEquals("Fondos", ((TextView) screen.findViewById(R.id.txttitles)).getText().toString());
        assertTrue(((FrameLayout) screen.findViewById(R.id.unity)).getChildAt(0) instanceof AdView);
        assertEquals(2, list.getChildCount());
        assertEquals("Playa", ((TextView) list.getChildAt(0).findViewById(R.id.titulo)).getText().toString());
        assertEquals("Bosque", ((TextView) list.getChildAt(1).findViewById(R.id.titulo)).getText().toString());
        ImageView picture = list.getChildAt(0).findViewById(R.id.imagen);
        // Polls up to 100 times, sleeping 50 ms for Picasso's worker and advancing the main looper
        // 250 ms so its delivery runs; this takes about 5 s of real time at most.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(picture.getDrawable());

        // Row 1 is Bosque, so the viewer intent must carry Bosque's url as its data.
        list.getChildAt(1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://ejemplo.test/bosque", viewer.getDataString());

        screen.findViewById(R.id.atras).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anElementMissingAKeyKeepsTheItemsBeforeIt() {
        // The second element lacks url; the test expects only Playa, so Bosque, which comes after
        // the failing element, is dropped too.
        ImgActivity screen = LocalPages.open(ImgActivity.class, "Fondos", "["
                + "{\"image\": \"i\", \"title\": \"Playa\", \"url\": \"u\"},"
                + "{\"image\": \"i\", \"title\": \"Sin url\"},"
                + "{\"image\": \"i\", \"title\": \"Bosque\", \"url\": \"u\"}]");

        // Counts adapter items rather than laid-out children.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview_img)).getAdapter().getItemCount());
    }
}
