package app.skins.main.core.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dev.dedete.girlsskins.R;

import d.l.e_2;

import app.skins.main.core.binding.ViewSkinGridItemBinding;
import app.skins.main.core.model.SkinItem;
import app.skins.main.core.ui.content.grid.ItemClickListener;

import f.j.c_2;
import f.m.b.f_2;

import java.util.List;

/**
 * RecyclerView adapter for the skin grid. Every item uses the same view_skin_grid_item binding.
 */
public final class SkinsAdapter extends RecyclerView.Adapter {
    public final ItemClickListener handler;
    public List<SkinItem> items;

    public static final class SkinViewHolder extends RecyclerView.ViewHolder {
        public final ViewSkinGridItemBinding binding;

        public SkinViewHolder(ViewSkinGridItemBinding viewSkinGridItemBinding) {
            super(viewSkinGridItemBinding.d_4);
            this.binding = viewSkinGridItemBinding;
        }
    }

    /**
     * A null handler never yields an adapter: throw null raises NullPointerException if f_2.f
     * returns.
     */
    public SkinsAdapter(ItemClickListener itemClickListener) {
        if (itemClickListener != null) {
            this.handler = itemClickListener;
            // items starts as c_2.e_4, and getItemCount reads whatever list is current.
            this.items = c_2.e_4;
            return;
        }
        f_2.f("handler");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SkinViewHolder viewHolder = (SkinViewHolder) holder;
        if (viewHolder != null) {
            // position must lie within items, or List.get throws.
            SkinItem item = this.items.get(position);
            ItemClickListener itemClickListener = this.handler;
            if (itemClickListener != null) {
                viewHolder.binding.setItem(item);
                viewHolder.binding.setHandler(itemClickListener);
                // d() runs only after both the item and the handler are set on the binding.
                viewHolder.binding.d();
                return;
            }
            f_2.f("handler");
            throw null;
        }
        f_2.f("holder");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (parent != null) {
            // attachToParent is false because RecyclerView adds the holder's view itself. The type
            // argument is ignored.
            ViewSkinGridItemBinding binding = (ViewSkinGridItemBinding) e_2.c(LayoutInflater.from(parent.getContext()), R.layout.view_skin_grid_item, parent, false);
            f_2.b(binding, "binding");
            return new SkinViewHolder(binding);
        }
        f_2.f("parent");
        throw null;
    }
}
