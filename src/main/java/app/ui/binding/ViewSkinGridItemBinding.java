package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.SkinItem;
import com.dev.dedete.girlsskins.ui.base.listener.ItemClickListener;

/**
 * Base binding for a grid cell. It holds the item and the click handler that subclasses bind.
 */
public abstract class ViewSkinGridItemBinding extends ViewDataBinding {
  public ItemClickListener mHandler;

  public SkinItem mItem;

  public ViewSkinGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(ItemClickListener handler);

  public abstract void setItem(SkinItem item);
}
