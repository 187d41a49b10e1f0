/*
 * Declares the views shared by ad preview bindings: a native ad view, a close button, a
 * ConstraintLayout and a LinearLayout, each set once by the constructor. The item and handler stay
 * as plain mutable fields, which concrete bindings read at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dev.dedete.girlsskins.ads.views.NativeAdView;

import app.data.SkinItem;
import app.skins.girls.core.ui.screens.handlers.ItemActionListener;

/**
 * Base binding for the preview: a skin above a native ad. Subclasses store mItem and mHandler and
 * then schedule a rebind.
 */
public abstract class AdItemBaseBinding extends ViewDataBinding {
  public final NativeAdView adView;

  public final AppCompatImageButton closeButton;

  public ItemActionListener mHandler;

  public SkinItem mItem;

  /**
   * In AdItemBinding this is the view with id container, from slot 6, not the layout's root view,
   * which is root2.
   */
  public final ConstraintLayout root;

  /**
   * In AdItemBinding this is the view with id linearLayout, from slot 7.
   */
  public final LinearLayout container;

  public AdItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView adView, AppCompatImageButton closeButton, ConstraintLayout root,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.closeButton = closeButton;
    this.root = root;
    this.container = container;
  }

  public abstract void setHandler(ItemActionListener handler);

  public abstract void setItem(SkinItem item);
}
