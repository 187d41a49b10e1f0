package com.dev.dedete.girlsskins.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import app.ui.binding.NavLayoutBinding;
import com.dev.dedete.girlsskins.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.b.k.h;
import d.b.k.k;
import d.l.e_2;

import f.m.b.f_2;

import java.lang.ref.WeakReference;

public final class MainActivity extends h {
    public NavLayoutBinding _binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        f_2.b(window, "window");
        View decorView = window.getDecorView();
        f_2.b(decorView, "window.decorView");
        decorView.setSystemUiVisibility(8192);
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = e_2.d(this, R.layout.activity_main);
        f_2.b(binding, "DataBindingUtil.setConte\u2026, R.layout.activity_main)");
        this._binding = (NavLayoutBinding) binding;
        // With no controller found, this falls through to the IllegalStateException at the end.
        NavController controller = k.i.Y(d.i.e.a.l(this, R.id.nav_host_fragment));
        if (controller != null) {
            f_2.b(controller, "Navigation.findNavController(this, viewId)");
            NavLayoutBinding navLayoutBinding = this._binding;
            if (navLayoutBinding != null) {
                BottomNavigationView navView = navLayoutBinding.navView;
                f_2.b(navView, "_binding.navView");
                navView.setOnNavigationItemSelectedListener(new d.s.w.a(controller));
                // The view is held weakly so the listener kept by the controller does not keep the
                // navigation view alive.
                WeakReference weakReference = new WeakReference<>(navView);
                d.s.w.b_2 destinationListener = new d.s.w.b_2(weakReference, controller);
                // When controller.h already holds entries, the last one is passed in right away,
                // so the selected item matches the current destination before any later change.
                if (!controller.h.isEmpty()) {
                    d.s.e_2 peek = controller.h.peekLast();
                    destinationListener.a(controller, peek.f, peek.g_2);
                }
                // Registered after the initial call, so later destination changes keep the bottom
                // bar in step.
                controller.l.add(destinationListener);
                return;
            }
            f_2.g("_binding");
            throw null;
        }
        throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296509");
    }
}
