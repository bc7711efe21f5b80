package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import androidx.core.content.FileProvider;

import com.cyratra.longhomeforuser.activity.CommunityActivity;
import com.cyratra.longhomeforuser.activity.WorkTableActivity;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.cyratra.longhomeforuser.utils.NoFastClickUtils;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the server replacement on a loopback port with the app's setting pointed
 * at it (fresh seed data for each test class), and the moves of a user: type, tap, wait for the
 * answer, follow to the screen the app opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppRun {

    @BeforeClass
    public static void startServer() throws Exception {
        PlatformServer.stop();
        System.setProperty("longhome.server", PlatformServer.start());
    }

    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /**
     * Closes the screens a test opened (some keep a static instance), without the workbenches'
     * exit of the whole process on the way.
     */
    @After
    public void closeScreens() {
        WorkTableActivity.isExit = false;
        CommunityActivity.isExit = false;
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and destroyed by the app
            }
        }
        opened.clear();
        WorkTableActivity.isExit = true;
        CommunityActivity.isExit = true;
    }

    /**
     * Frames run only as the clock moves, 16 ms apart as on a device (some screens re-layout in
     * every frame, which would never let an unpaused clock settle).
     */
    @Before
    public void frameDelay() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // the clock starts again with each test, a kept last tap time would swallow the next tap
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", 0L);
        // each test has storage folders of its own; the file provider must not keep the last ones
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** Lets the main looper and the clock run until cond holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request the app has sent is answered and the answer handled. */
    public static void answered() {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle(Duration.ofMillis(300));
    }

    /**
     * Logs in on the real login screen with a seed account (password Test1234) and returns the
     * screen the app opens: the role's workbench, or SelectInsActivity for several institutions.
     */
    public static Activity login(String phone) {
        Activity login = open(intent(LoginByPhoneActivity.class));
        type(login, R.id.albp_username, phone);
        type(login, R.id.albp_password, "Test1234");
        tap(login, R.id.iv_isCheck);
        tap(login, R.id.albp_login_btn);
        Activity home = next(login);
        idle(Duration.ofSeconds(1));
        return home;
    }

    /**
     * Waits until from starts another screen, then creates and shows that screen and lets the
     * answers to what it asked the server arrive (its pickers' lists, for one).
     */
    public static Activity next(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity a = open(intent);
        answered();
        return a;
    }

    /** Brings a screen back to the front (its onResume runs) after the one above it closed. */
    public static void back(Activity a) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == a) {
                c.pause().resume();
            }
        }
        idle(Duration.ofMillis(100));
    }

    /** Leaves a screen for good, as the system does after the user backs out: it stops and is destroyed. */
    public static void close(Activity a) {
        for (int i = 0; i < opened.size(); i++) {
            if (opened.get(i).get() == a) {
                opened.remove(i).pause().stop().destroy();
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent);
            opened.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * In the open photo popup, chooses the camera: the camera app writes a picture of that colour
     * where the screen told it to, and the screen gets the result.
     */
    public static void camera(Activity host, int color) throws Exception {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.getContentView().findViewById(R.id.item_popupwindows_camera).performClick());
        Intent camera = shadowOf(host).getNextStartedActivity();
        takePicture(camera, color);
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, null);
        idle(Duration.ofMillis(100));
    }

    /** The camera app, started by that request, writes a picture of that colour where it was told. */
    public static void takePicture(Intent camera, int color) throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (OutputStream os = RuntimeEnvironment.getApplication().getContentResolver()
                .openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /**
     * The system takes the screen back while another app is in front, and makes it again from its
     * saved state when the user returns; returns the new screen.
     */
    public static Activity recreate(Activity a) {
        Bundle state = new Bundle();
        for (int i = 0; i < opened.size(); i++) {
            if (opened.get(i).get() == a) {
                opened.remove(i).pause().stop().saveInstanceState(state).destroy();
            }
        }
        ActivityController<? extends Activity> again = Robolectric.buildActivity(a.getClass(), a.getIntent());
        opened.add(again);
        return again.setup(state).get();
    }

    /** The first shown view whose text is exactly text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static Intent intent(Class<? extends Activity> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a toast with that text. */
    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void idle(Duration d) {
        ShadowLooper.idleMainLooper(d.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Draws the screen to target/NAME.png. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target", name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return png;
    }
}
