/*
 * Checks MainActivity's menu against a served array. Three entries of the three types should give
 * three buttons in order, each starting its screen with Title and Url extras, and an empty
 * Constans.Url should give no buttons.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.LocalPages;
import com.quatano.myapp.recyclerview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryIsAButtonThatOpensTheScreenOfItsType() {
        // Constans.Url is set before the activity is built, since its worker thread reads the
        // field.
        Constans.Url = LocalPages.serve("/menu.json", "["
                + "{\"title\": \"Fotos\", \"url\": \"u-img\", \"type\": \"img\"},"
                + "{\"title\": \"Clips\", \"url\": \"u-video\", \"type\": \"video\"},"
                + "{\"title\": \"Frases\", \"url\": \"u-status\", \"type\": \"status\"}]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the worker that fetched menu.json to end and then runs the main looper, so
        // every posted button exists before counting.
        LocalPages.await("/menu.json");
        LinearLayout menu = main.findViewById(R.id.menu);

        assertEquals(3, menu.getChildCount());
        String[][] expected = {
                {"Fotos", "u-img", ImgActivity.class.getName()},
                {"Clips", "u-video", VideoActivity.class.getName()},
                {"Frases", "u-status", StatusActivity.class.getName()}};
        for (int i = 0; i < 3; i++) {
            Button button = (Button) menu.getChildAt(i);
            assertEquals(expected[i][0], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent, so each round sees only the one its own
            // click started.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i][2], started.getComponent().getClassName());
            assertEquals(expected[i][0], started.getStringExtra("Title"));
            assertEquals(expected[i][1], started.getStringExtra("Url"));
        }
    }

    @Test
    public void anEmptyUrlLeavesAnEmptyMenu() {
        // new URL("") throws inside getJSONFromUrlBlogger; MainActivity's catch prints the error
        // and posts no button.
        Constans.Url = "";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(0, ((LinearLayout) main.findViewById(R.id.menu)).getChildCount());
    }
}
