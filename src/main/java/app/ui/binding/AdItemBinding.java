/*
 * Connects one preview layout to a SkinItem and an ItemActionListener through Android data
 * binding. The constructor finds views by slot, creates four click listeners with source ids 1 to
 * 4, sets bit 0x4 and requests a rebind. setItem and setHandler each set their own bit and request
 * a rebind. executeBindings takes and clears the flags under the lock, attaches the listeners on
 * 0x4 and, for the item or 0x4, loads the thumbnail and picks the favorite background. handleClick
 * reads the current handler and item at the moment of the click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.dedete.girlsskins.R;
import com.dev.dedete.girlsskins.ads.views.NativeAdView;

import app.callback.click.ClickListener;
import app.data.SkinItem;
import app.skins.girls.core.ui.screens.handlers.ItemActionListener;
import app.util.ImageLoader;

/**
 * Binds the preview's SkinItem and ad. Dirty bit 0x1 marks the handler, 0x2 the item and 0x4 the
 * first bind.
 */
public class AdItemBinding extends AdItemBaseBinding implements ClickListener.ClickHandler {
  /**
   * Maps view ids to slots 6, 7 and 8; slots 0 to 5 are filled by mapBindings without this table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.linearLayout, 7);
    sViewsWithIds.put(R.id.adViewPreview, 8);
  }
  public final AppCompatButton leftButton;
  public final AppCompatImageButton favoriteButton;
  public final AppCompatImageView thumbnail;
  public final ConstraintLayout root2;
  public final AppCompatButton rightButton;
  public final View.OnClickListener clickListener4;
  public final View.OnClickListener clickListener2;
  public final View.OnClickListener clickListener3;
  public final View.OnClickListener clickListener1;
  /**
   * Starts with every bit set; the constructor replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public AdItemBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover indices 0 to 8, the ones the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private AdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The inherited closeButton is slot 1. It is a different view from favoriteButton in slot
    // 3.
    super(bindingComponent, root, 0, (NativeAdView) bindings[8], (AppCompatImageButton) bindings[1], (ConstraintLayout) bindings[6], (LinearLayout) bindings[7]);
    this.closeButton.setTag(null);
    this.leftButton = (AppCompatButton) bindings[4];
    this.leftButton.setTag(null);
    this.favoriteButton = (AppCompatImageButton) bindings[3];
    this.favoriteButton.setTag(null);
    this.root2 = (ConstraintLayout) bindings[0];
    this.root2.setTag(null);
    this.rightButton = (AppCompatButton) bindings[5];
    this.rightButton.setTag(null);
    this.thumbnail = (AppCompatImageView) bindings[2];
    this.thumbnail.setTag(null);
    // Stores this binding on the root view under the data binding tag id, so it can be fetched
    // from the view later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The second argument is the source id that handleClick switches on; the four listeners are
    // made once and reused on every rebind.
    this.clickListener4 = new ClickListener(this, 4);
    this.clickListener2 = new ClickListener(this, 2);
    this.clickListener3 = new ClickListener(this, 3);
    this.clickListener1 = new ClickListener(this, 1);
    synchronized(this) {
      // With only 0x4 set, the first pass attaches the listeners and, because 0x4 lies inside 0x6,
      // also binds the still-null item: no URL and the disabled background.
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so a setter running meanwhile sets fresh bits
      // for the next pass and they are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemImageUrl = null;
    SkinItem item = mItem;
    android.graphics.drawable.Drawable drawableItemFavoriteJavaLangObjectNullR1Drawable = null;
    boolean tempItemFavorite = false;

    // 0x6 is the item bit plus 0x4; a handler-only change (0x1) skips all view work because clicks
    // read mHandler directly.
    if ((dirtyFlags & 0x6L) != 0) {



        // A null item leaves the URL null and favorite false, which selects the disabled
        // background.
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


        // read item.favorite ? @drawable/background_favorite_enabled : @drawable/background_favorite_disabled
        drawableItemFavoriteJavaLangObjectNullR1Drawable = tempItemFavorite
            ? AppCompatResources.getDrawable(favoriteButton.getContext(),
                    R.drawable.background_favorite_enabled)
            : AppCompatResources.getDrawable(favoriteButton.getContext(),
                    R.drawable.background_favorite_disabled);
    }
    // Listeners are attached only on the first pass or after invalidateAll; the setters never
    // reattach them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.closeButton.setOnClickListener(this.clickListener1);
      this.favoriteButton.setOnClickListener(this.clickListener2);
      this.leftButton.setOnClickListener(this.clickListener3);
      this.rightButton.setOnClickListener(this.clickListener4);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // This runs on every item change, so the image load is requested again even when the URL is
      // unchanged.
      ImageLoader.load(this.thumbnail, itemImageUrl);
        this.favoriteButton.setBackground(drawableItemFavoriteJavaLangObjectNullR1Drawable);
    }
  }
  // Listener Stub Implementation
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
      // Source 1 is closeButton, 2 is favoriteButton, 3 is leftButton
      // (save as picture) and 4 is rightButton (save into the game).
      switch(sourceId) {
        // Close ignores the item and calls onClose only when a handler is set; with no handler the
        // click does nothing.
        case 1: {
          // localize variables for thread safety
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // handler
          ItemActionListener handler = mHandler;
          // handler != null



          handlerJavaLangObjectNull = (handler) != (null);
          if (handlerJavaLangObjectNull) {



              handler.onClose();
          }
          break;
        }
        case 2: {
          // localize variables for thread safety
          // handler
          ItemActionListener handler = mHandler;
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // item
          SkinItem item = mItem;
          // handler != null
          handlerJavaLangObjectNull = (handler) != (null);
          if (handlerJavaLangObjectNull) {
              // The item is read at click time and passed even when null; with a null handler the
              // click does nothing, which holds for cases 3 and 4 too.
              handler.onFavoriteClick(item);
          }
          break;
        }
        case 3: {
          // localize variables for thread safety
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // handler
          ItemActionListener handler = mHandler;
          // item
          SkinItem item = mItem;
          // handler != null
          handlerJavaLangObjectNull = (handler) != (null);
          if (handlerJavaLangObjectNull) {
              handler.onSavePicture(item);
          }
          break;
        }
        case 4: {
          // localize variables for thread safety
          // item
          SkinItem item = mItem;
          // handler != null
          boolean handlerJavaLangObjectNull = false;
          // handler
          ItemActionListener handler = mHandler;
          // handler != null
          handlerJavaLangObjectNull = (handler) != (null);
          if (handlerJavaLangObjectNull) {
              handler.onSaveGame(item);
          }
          break;
        }
      }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including 0x4 before the first executeBindings has run.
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
    // Id 1 is the item variable and id 2 the handler, the same ids setVariable accepts.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setHandler(ItemActionListener Handler) {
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
        // Replaces any pending bits with 0x4 alone, which still drives the item branch as well as
        // the listener setup.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false; an object of the wrong type for id 1 or 2 fails the cast with
    // ClassCastException.
    if (variableId == 1) {
      setItem((SkinItem) variable);
    } else if (variableId == 2) {
      setHandler((ItemActionListener) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed local fields (the count passed up is 0), so no change is ever
    // reported.
    return false;
  }
}
