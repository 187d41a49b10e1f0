/*
 * Shows the skins marked as favorites (favorite = 1) in a three-column grid and opens a preview
 * when one is tapped. setupList attaches a single lazily built SkinsAdapter to the RecyclerView.
 * It then builds a Room LiveData on the skins table from the view model's DAO. Each write to that
 * table reruns the query, and the observer swaps the adapter's list and toggles the empty message.
 */
package com.dev.dedete.girlsskins.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.dev.dedete.girlsskins.R;
import com.dev.dedete.girlsskins.ui.activities.PreviewActivity;

import app.skins.main.core.adapter.SkinsAdapter;
import com.dev.dedete.girlsskins.data.ItemDaoImpl;
import com.dev.dedete.girlsskins.data.SkinsCallable;
import app.data.SkinItem;
import com.dev.dedete.girlsskins.ui.base.BaseBindingFragment;
import com.dev.dedete.girlsskins.ui.base.listener.ItemClickListener;
import com.dev.dedete.girlsskins.ui.base.viewmodel.SkinViewModel;
import com.dev.dedete.girlsskins.util.GridSpacingItemDecoration;

import app.ui.binding.ListLayoutBaseBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class FavoritesFragment extends BaseBindingFragment<ListLayoutBaseBinding> implements ItemClickListener {
   /**
    * Builds one SkinsAdapter on the first getValue(), so the adapter the observer fills is the
    * same one attached to the RecyclerView.
    */
   public final Lazy adapter$delegate;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onPrepare() {
   }

   @Override
   public void onSkinClick(SkinItem skin) {
      PreviewActivity.startPreview(this.requireMainActivity(), skin);
   }

   @Override
   public void setupList() {
      RecyclerView recyclerView = this.getBinding().list;
      recyclerView.setAdapter((SkinsAdapter)this.adapter$delegate.getValue());
      // The 3 passed here must match the GridLayoutManager's span count below, or the spacing
      // lands on the wrong cells.
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, recyclerView.getResources().getDimensionPixelSize(R.dimen.default_spacing), true, 0));
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
      ItemDaoImpl dao = (ItemDaoImpl)((SkinViewModel)this.viewModel$delegate.getValue()).repository.dao;
      // There are no bind arguments, so the count is 0. Unmarking a favorite drops that row on the
      // next rerun.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM skins WHERE favorite = 1", 0);
      // Room's invalidation tracker reruns the SkinsCallable whenever the skins table is written.
      // The observer below is tied to the view lifecycle, so delivery stops after onDestroyView.
      LiveData favorites = dao.db.getInvalidationTracker().createLiveData(new String[]{"skins"}, false, new SkinsCallable(dao, query));
      favorites.observe(this.getViewLifecycleOwner(), new Observer() {
         public void onChanged(Object value) {
            this.onChanged((List)value);
         }

         public final void onChanged(List list) {
            TextView textEmpty = FavoritesFragment.this.getBinding().emptyText;
            // The empty message shows only when no favorites exist.
            textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            SkinsAdapter adapter = (SkinsAdapter)FavoritesFragment.this.adapter$delegate.getValue();
            // Replaces the whole list and redraws every cell, with no diffing.
            adapter.items = list;
            adapter.notifyDataSetChanged();
         }
      });
   }

   public FavoritesFragment() {
      super(R.layout.fragment_content);
      // Passes this fragment as the click listener, so taps reach onSkinClick.
      this.adapter$delegate = LazyKt.lazy(new Function0() {
         public final SkinsAdapter invoke() {
            return new SkinsAdapter(FavoritesFragment.this);
         }
      });
   }
}
