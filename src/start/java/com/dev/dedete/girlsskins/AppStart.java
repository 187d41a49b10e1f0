package com.dev.dedete.girlsskins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SkinItem;
import app.skins.main.core.adapter.SkinsAdapter;
import app.skins.main.core.ads.AdsManager;
import com.dev.dedete.girlsskins.ui.activities.MainActivity;
import com.google.ads.consent.ConsentForm;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The start command (README): Robolectric is the host, doing a phone's part and no more. It
 * creates MainApplication from the manifest, launches the launcher activity, runs the main looper
 * until the splash is gone and the pictures are in, then prints the screen and saves a screenshot;
 * last, it gives the consent form the page-finished signal a phone's WebView would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone creates the manifest's providers as the process starts; Robolectric only on first use
        ShadowContentResolver.getProvider(Uri.parse("content://" + app.getPackageName() + ".androidx-startup"));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View splash = activity.findViewById(R.id.layout_splash);
        RecyclerView grid = activity.findViewById(R.id.list);
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline && (splash.getVisibility() != View.GONE || !picturesShown(grid))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        System.out.println("Application: " + app.getClass().getName() + ", activity: " + activity.getClass().getName());
        System.out.println("Splash: " + (splash.getVisibility() == View.GONE ? "gone" : "still showing"));
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            System.out.println("Tab: " + tabs.getItem(i).getTitle() + (tabs.getItem(i).isChecked() ? " (selected)" : ""));
        }
        SkinsAdapter adapter = (SkinsAdapter) grid.getAdapter();
        for (int i = 0; i < grid.getChildCount(); i++) {
            SkinItem item = adapter.items.get(grid.getChildAdapterPosition(grid.getChildAt(i)));
            System.out.println("Grid cell " + i + ": " + item.fileName + (item.favorite ? " (favourite)" : ""));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
        ConsentForm form = AdsManager.instance.consentForm;
        if (form != null) {
            // what a phone's WebView reports once the form's page is in; Robolectric's loads none
            shadowOf(form.webView).getWebViewClient().onPageFinished(form.webView, "file:///android_asset/consentform.html");
            System.out.println("Consent form: " + (form.dialog.isShowing() ? "showing" : "not showing"));
        }
    }

    private static boolean picturesShown(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) ((android.view.ViewGroup) grid.getChildAt(i)).getChildAt(0)).getDrawable() == null) {
                return false;
            }
        }
        return grid.getChildCount() > 0;
    }
}
