package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (README: not part of the test run): the server
 * replacement on a loopback port with the setting pointed at it, the launcher activity from the
 * manifest's launcher intent, then the screen it opens, drawn to target/start.png.
 */
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = next(open(launcher));
        idle(Duration.ofSeconds(2));
        File png = screenshot(screen, "start");
        System.out.println("Started " + screen.getClass().getName() + ", screenshot " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }
}
