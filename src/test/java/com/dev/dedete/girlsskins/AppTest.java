/*
 * Base for the Robolectric tests. Before each test it creates the androidx-startup provider; after
 * each test it closes the database and resets the statics that would otherwise carry into the next
 * test in the same sandbox. The helpers launch MainActivity from the launcher intent, drain the
 * main looper, poll a condition for up to ten seconds, wait for the grid to show a given child
 * count, and run work on a separate thread.
 */
package com.dev.dedete.girlsskins;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;

import app.skins.main.core.ads.AdsManager;
import com.dev.dedete.girlsskins.ads.java.AppOpenManager;
import com.dev.dedete.girlsskins.data.AppDatabase;
import com.dev.dedete.girlsskins.ui.activities.MainActivity;
import com.google.ads.consent.ConsentInformation;

import e.d.b.a.g.a.ol2;
import e.d.b.a.g.a.qn2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as its launcher does, and clears the statics that outlive a test in the sandbox. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /** A phone creates the manifest's providers as the process starts; Robolectric on first use. */
    @Before
    public void startProviders() {
        // The authority must match the manifest's startup provider for this package.
        ShadowContentResolver.getProvider(Uri.parse("content://com.dev.dedete.girlsskins.androidx-startup"));
    }

    @After
    public void clearStatics() {
        if (AppDatabase.instance != null) {
            // Closed before the reference is dropped, so its connection does not stay open into
            // the next test.
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
        AdsManager.instance = null;
        AdsManager.previewCounter = 0;
        AppOpenManager.showingAd = false;
        ol2.buildFailure = null;
        MainApplication.appOpenManager = null;
        // a phone runs one Application a process: these start afresh as the next test's app does
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(AppInitializer.class, "sInstance", null);
        LifecycleOwner process = ProcessLifecycleOwner.get();
        // Counters at zero and both sent flags true describe a process with nothing started, so
        // the next test's first activity starts the process lifecycle again.
        ReflectionHelpers.setField(process, "startedCounter", 0);
        ReflectionHelpers.setField(process, "resumedCounter", 0);
        ReflectionHelpers.setField(process, "pauseSent", true);
        ReflectionHelpers.setField(process, "stopSent", true);
        ReflectionHelpers.setStaticField(qn2.class, "instance", null);
        ReflectionHelpers.setStaticField(ConsentInformation.class, "instance", null);
    }

    protected static MainApplication app() {
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity startApp() {
        Application app = app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives create, start and resume, so the returned activity is resumed.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Room computes on its IO executor and posts to the main looper: run the looper until done. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each idle, so one that is already true returns at
            // once; ten seconds without it fails the test.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets the background executor make progress between looper passes
                // instead of spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static RecyclerView grid(MainActivity activity, int rows) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        // Waits for exactly this many child views; a grid that lays out more never matches and
        // times out.
        waitUntil(() -> list.getChildCount() == rows);
        return list;
    }

    /** Room refuses the main thread: database work in tests runs on another one. */
    protected static <T> T offMain(Callable<T> work) throws Exception {
        // Uses a new single-thread executor per call; get blocks until the work ends and rethrows
        // any failure wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
