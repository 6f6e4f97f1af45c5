/*
 * Serves the files first, because the splash fetches during setup. It then starts the launcher
 * activity, waits for it to finish, starts the intent it left, waits for that screen's fetch of
 * Constans.Url, and prints what the screen shows.
 */
package com.quatano.myapp.recyclerview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone would, with stubs/config-host/ served in place of the config host:
 * the launcher activity, then, after the splash, the screen that it opened, whose title and
 * texts are printed. The plain test run skips it; the README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so whatever screen the launcher or splash
        // names is built; a class that is not an Activity makes asSubclass throw.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Prints every TextView's text, Buttons included, depth first, with a parent before its
     * children.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void start() throws Exception {
        Path root = Paths.get("stubs/config-host");
        try (Stream<Path> files = Files.walk(root)) {
            // The method reference turns the stream into an Iterable for the loop, and the try
            // closes the walk.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // stubs/config-host/a/b.json is served at /a/b.json; backslashes from Windows
                // paths become slashes.
                LocalPages.serve("/" + root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
            }
        }
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // There is no cap: the loop runs until the splash finishes.
        while (!splash.isFinishing()) {
            Thread.sleep(100);
        }
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        LocalPages.await(new URL(Constans.Url).getFile());
        System.out.println(screen.getTitle());
        print(screen.findViewById(android.R.id.content));
    }
}
