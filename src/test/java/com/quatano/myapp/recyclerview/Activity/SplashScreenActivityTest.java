/*
 * Serves two config objects in an HTML page at the path the splash is expected to fetch. It then
 * checks that every Constans field holds the second object's values as soon as setup returns, that
 * no screen starts at once, and that MainActivity starts once the splash finishes.
 */
package com.quatano.myapp.recyclerview.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quatano.myapp.recyclerview.Constans;
import com.quatano.myapp.recyclerview.LocalPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * Builds a config whose strings are name plus a suffix and whose flags are flag, !flag, flag;
     * for example, config("dos", true) gives BannerFB "dos-bfb", FbAds true, AdmobAds false and
     * NewApp true.
     */
    private static String config(String name, boolean flag) {
        return "{\"BannerFB\": \"" + name + "-bfb\", \"intertisFB\": \"" + name + "-ifb\", "
                + "\"BannerAdmob\": \"" + name + "-bam\", \"intertisAdmob\": \"" + name + "-iam\", "
                + "\"Url\": \"" + name + "-url\", \"FbAds\": " + flag + ", \"AdmobAds\": " + !flag
                + ", \"NewApp\": " + flag + "}";
    }

    @Test
    public void copiesTheLastConfigThenOpensTheMenuAfterTheDelay() throws Exception {
        LocalPages.serve("/2018/05/list.html", "<html><div class=\"post-body\">["
                + config("uno", false) + ", " + config("dos", true) + "]</div></html>");

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        assertEquals("dos-bfb", Constans.BannerFB);
        assertEquals("dos-ifb", Constans.intertisFB);
        assertEquals("dos-bam", Constans.BannerAdmob);
        assertEquals("dos-iam", Constans.intertisAdmob);
        assertEquals("dos-url", Constans.Url);
        assertTrue(Constans.FbAds);
        assertFalse(Constans.AdmobAds);
        assertTrue(Constans.NewApp);
        // peek leaves the queue untouched; null means nothing has been started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Waits up to 100 × 100 ms, that is 10 s, for the delayed finish.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
