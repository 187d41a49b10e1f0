/*
 * Holds a BottomNavigationView and a splash ConstraintLayout, each set once. The constructor takes
 * the splash layout first and the navigation view second, the reverse of the field order.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavLayoutBinding extends ViewDataBinding {
  public final BottomNavigationView navView;

  public final ConstraintLayout layoutSplash;

  public NavLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutSplash, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSplash = layoutSplash;
    this.navView = navView;
  }
}
