/*
 * Binds a layout made of a root ConstraintLayout, a bottom navigation view and a splash
 * ConstraintLayout, with no variables. The constructor maps slots 1 and 2 by id, passes them to
 * NavLayoutBinding, keeps slot 0 as rootLayout, sets bit 0x1 and requests a rebind.
 * executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.dedete.girlsskins.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SplashLayoutBinding extends NavLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_view, 1);
    sViewsWithIds.put(R.id.layout_splash, 2);
  }

  public SplashLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SplashLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (layout_splash) goes first and slot 1 (nav_view) second to match the parent's
    // parameter order; swapping them would fail the casts.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (BottomNavigationView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view depends on data, so clearing the flag is the whole pass.
        mDirtyFlags = 0x0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the bit again, so the next pass runs and clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id is rejected because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Set from slot 0, the layout's root view. The inherited layoutSplash comes from slot 2.
   */
  public final ConstraintLayout rootLayout;
}
