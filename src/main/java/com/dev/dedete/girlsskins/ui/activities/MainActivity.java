/*
 * Sets up the single screen that hosts navigation. The window gets a light status bar, the
 * activity_main layout is inflated through data binding, and its bottom navigation view is tied to
 * the NavController of nav_host_fragment. A missing controller or binding stops onCreate with an
 * exception rather than leaving the tabs unwired.
 */
package com.dev.dedete.girlsskins.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import app.ui.binding.NavLayoutBinding;
import com.dev.dedete.girlsskins.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public NavLayoutBinding _binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // Set before super.onCreate; the light flag turns the status bar icons dark so they show
        // against a light background.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte\u2026, R.layout.activity_main)");
        // The cast fails with ClassCastException if the binding generated for activity_main is not
        // a NavLayoutBinding.
        this._binding = (NavLayoutBinding) binding;
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment);
        // A null controller skips to the IllegalStateException at the end, whose message carries
        // the numeric resource id rather than its name.
        if (controller != null) {
            Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(this, viewId)");
            NavLayoutBinding navLayoutBinding = this._binding;
            if (navLayoutBinding != null) {
                BottomNavigationView navView = navLayoutBinding.navView;
                Intrinsics.checkExpressionValueIsNotNull(navView, "_binding.navView");
                // Tabs navigate, and the selected tab follows the current destination.
                NavigationUI.setupWithNavController(navView, controller);
                return;
            }
            // This throws UninitializedPropertyAccessException, so the throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment);
    }
}
