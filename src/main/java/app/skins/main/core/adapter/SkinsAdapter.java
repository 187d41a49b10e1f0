/*
 * RecyclerView adapter that shows each SkinItem as a data-bound grid cell. onCreateViewHolder
 * inflates view_skin_grid_item into a ViewSkinGridItemBinding held by a SkinViewHolder.
 * onBindViewHolder sets the item at that position and the shared click handler on the binding,
 * then flushes it. The row count follows whatever list items currently holds.
 */
package app.skins.main.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.dedete.girlsskins.R;

import app.data.SkinItem;
import app.ui.binding.ViewSkinGridItemBinding;
import com.dev.dedete.girlsskins.ui.base.listener.ItemClickListener;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SkinsAdapter extends RecyclerView.Adapter {
    public final ItemClickListener handler;
    /**
     * The list is public and non-final, so the rows change by assigning a new list; the adapter
     * itself never sends a change notification.
     */
    public List<SkinItem> items;

    public static final class SkinViewHolder extends RecyclerView.ViewHolder {
        public final ViewSkinGridItemBinding binding;

        public SkinViewHolder(ViewSkinGridItemBinding viewSkinGridItemBinding) {
            super(viewSkinGridItemBinding.getRoot());
            this.binding = viewSkinGridItemBinding;
        }
    }

    /**
     * A null handler never yields an adapter: throw null raises NullPointerException if
     * Intrinsics.checkParameterIsNotNull returns.
     */
    public SkinsAdapter(ItemClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.handler = itemClickListener;
            // items starts as the empty list, and getItemCount reads whatever list is current.
            this.items = EmptyList.INSTANCE;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "handler");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of any other type fails here with ClassCastException; onCreateViewHolder
        // creates only SkinViewHolder instances.
        SkinViewHolder viewHolder = (SkinViewHolder) holder;
        if (viewHolder != null) {
            // position must lie within items, or List.get throws; it stays in range while items
            // matches the count last reported by getItemCount.
            SkinItem item = this.items.get(position);
            ItemClickListener itemClickListener = this.handler;
            if (itemClickListener != null) {
                viewHolder.binding.setItem(item);
                viewHolder.binding.setHandler(itemClickListener);
                // executePendingBindings() runs only after both the item and the handler are set on the
                // binding.
                viewHolder.binding.executePendingBindings();
                return;
            }
            Intrinsics.checkParameterIsNotNull(null, "handler");
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(null, "holder");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (parent != null) {
            // attachToRoot is false because RecyclerView attaches the row itself. The view type is
            // ignored, as every row uses the same layout.
            ViewSkinGridItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_skin_grid_item, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
            return new SkinViewHolder(binding);
        }
        Intrinsics.checkParameterIsNotNull(null, "parent");
        throw null;
    }
}
