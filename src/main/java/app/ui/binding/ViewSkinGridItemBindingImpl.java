/*
 * Binds one grid cell's thumbnail and favorite button to a SkinItem and sends taps on the
 * thumbnail to an ItemClickListener. The constructor maps three slots (root, thumbnail, favorite
 * button), creates one click listener, sets bit 0x4 and requests a rebind. setItem and setHandler
 * add their own bits and request a rebind. executeBindings acts only on the item bit and 0x4: it
 * loads the image and either shows the favorite drawable or clears the background. Taps read the
 * handler and item at the moment of the click.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.dedete.girlsskins.R;

import app.callback.click.ClickListener;
import app.data.SkinItem;
import com.dev.dedete.girlsskins.ui.base.listener.ItemClickListener;
import app.util.ImageLoader;

/**
 * Binds one grid SkinItem. Dirty bit 0x1 marks the handler, 0x2 the item and 0x4 the first
 * bind.
 */
public class ViewSkinGridItemBindingImpl extends ViewSkinGridItemBinding implements ClickListener.ClickHandler {
  public final AppCompatImageView thumbnail;
  public final AppCompatImageButton favoriteButton;
  public final ConstraintLayout root;
  public final View.OnClickListener clickListener;
  public long mDirtyFlags = -1L;

  public ViewSkinGridItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id table is passed, so mapBindings fills slots 0 to 2 without it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ViewSkinGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.thumbnail = (AppCompatImageView) bindings[1];
    this.thumbnail.setTag(null);
    this.favoriteButton = (AppCompatImageButton) bindings[2];
    this.favoriteButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source id 1 is the only one, and handleClick ignores the id because only the thumbnail has a
    // listener.
    this.clickListener = new ClickListener(this, 1);
    synchronized(this) {
      // With only 0x4 set, the first pass attaches the listener and, because 0x4 lies inside 0x6,
      // also binds the still-null item: no URL and a null background.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemImageUrl = null;
    android.graphics.drawable.Drawable mboundView2DrawableAndroidDrawableLowNoiseFavoriteMboundView2ItemFavoriteJavaLangObjectNull = null;
    SkinItem item = mItem;
    android.graphics.drawable.Drawable drawableItemFavoriteJavaLangObjectNullR1Drawable = null;
    boolean tempItemFavorite = false;

    // A handler-only change (0x1) skips this block because taps read mHandler directly.
    if ((dirtyFlags & 0x6L) != 0) {



        if (item != null) {
          // read item.imageUrl
          itemImageUrl = item.imageUrl;
          // read item.favorite
          tempItemFavorite = item.favorite;
        }
        if((dirtyFlags & 0x6L) != 0) {
          if(tempItemFavorite) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }


        // read item.favorite ? @drawable/favorite_enabled : null
        drawableItemFavoriteJavaLangObjectNullR1Drawable = tempItemFavorite
            ? AppCompatResources.getDrawable(favoriteButton.getContext(),
                    R.drawable.favorite_enabled)
            : mboundView2DrawableAndroidDrawableLowNoiseFavoriteMboundView2ItemFavoriteJavaLangObjectNull;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // favoriteButton gets no listener here, so only taps on the thumbnail reach the handler.
      this.thumbnail.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ImageLoader.load(this.thumbnail, itemImageUrl);
        // For a non-favorite item the background is set to null, which removes a drawable left by
        // a favorite item bound to this view before.
        this.favoriteButton.setBackground(drawableItemFavoriteJavaLangObjectNullR1Drawable);
    }
  }
  // Listener Stub Implementation
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
      // localize variables for thread safety
      // handler
      ItemClickListener handler = mHandler;
      // item
      SkinItem item = mItem;
      // handler != null
      boolean handlerJavaLangObjectNull = false;
      // handler != null



      handlerJavaLangObjectNull = (handler) != (null);
      if (handlerJavaLangObjectNull) {



          // The item is passed even when null; with a null handler the tap does nothing.
          handler.onSkinClick(item);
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
  public void setItem(SkinItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setHandler(ItemClickListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which reattaches the listener and redoes the item work.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids match the notify calls in the setters: 1 for the item and 2 for the handler; any other
    // id returns false.
    if (variableId == 1) {
      setItem((SkinItem) variable);
    } else if (variableId == 2) {
      setHandler((ItemClickListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
