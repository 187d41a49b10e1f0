/*
 * Shows every row of the skins table in a three-column grid and opens a preview on tap. It also
 * starts dismissing the host activity's splash once data arrives. setupList attaches a single
 * lazily built SkinsAdapter, then observes a Room LiveData that reruns the query whenever the
 * skins table is written. Each emission toggles the empty message, may post a delayed splash
 * runnable, and then replaces the adapter's list. The setup matches the favorites list except for
 * the unfiltered query and the splash step.
 */
package com.dev.dedete.girlsskins.ui.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.dev.dedete.girlsskins.R;
import com.dev.dedete.girlsskins.ui.activities.MainActivity;
import com.dev.dedete.girlsskins.ui.activities.PreviewActivity;

import app.skins.main.core.adapter.SkinsAdapter;
import com.dev.dedete.girlsskins.data.ItemDaoImpl;
import app.data.SkinItem;
import com.dev.dedete.girlsskins.data.SkinsCallable;
import com.dev.dedete.girlsskins.ui.main.SplashDismissRunnable;
import com.dev.dedete.girlsskins.ui.base.BaseBindingFragment;
import com.dev.dedete.girlsskins.ui.base.listener.ItemClickListener;
import com.dev.dedete.girlsskins.ui.base.viewmodel.SkinViewModel;
import com.dev.dedete.girlsskins.util.GridSpacingItemDecoration;

import app.ui.binding.ListLayoutBaseBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SkinsFragment extends BaseBindingFragment<ListLayoutBaseBinding> implements ItemClickListener {
   /**
    * Created on the first getValue(); setupList and the observer share this one adapter instance.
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
      // Hands the tapped item to the preview screen through the activity returned by
      // requireMainActivity.
      PreviewActivity.startPreview(this.requireMainActivity(), skin);
   }

   @Override
   public void setupList() {
      RecyclerView recyclerView = this.getBinding().list;
      recyclerView.setAdapter((SkinsAdapter)this.adapter$delegate.getValue());
      recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, recyclerView.getResources().getDimensionPixelSize(R.dimen.default_spacing), true, 0));
      recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
      ItemDaoImpl dao = (ItemDaoImpl)((SkinViewModel)this.viewModel$delegate.getValue()).repository.dao;
      // Has no WHERE clause and no bind arguments, so every skin is listed, favorite or not.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM skins", 0);
      // inTransaction is false, so the query runs outside a transaction. Observing with the view
      // lifecycle owner stops updates once the view is destroyed.
      LiveData items = dao.db.getInvalidationTracker().createLiveData(new String[]{"skins"}, false, new SkinsCallable(dao, query));
      items.observe(this.getViewLifecycleOwner(), new Observer() {
         public void onChanged(Object value) {
            this.onChanged((List)value);
         }

         public final void onChanged(List list) {
            TextView textEmpty = SkinsFragment.this.getBinding().emptyText;
            // The empty message shows only for an empty table.
            textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // The splash layout lives on the activity's binding, so the activity is resolved on
            // each emission. The runnable goes to the main looper, so it runs on the UI thread
            // 1500 ms later, even if newer data has arrived in between.
            MainActivity mainActivity = SkinsFragment.this.requireMainActivity();
            // Hide the splash screen shortly after the first data arrives
            boolean isSplashShowing = mainActivity._binding.layoutSplash.getVisibility() != View.GONE;
            // The splash counts as showing unless GONE, so INVISIBLE also counts, and each
            // emission while it shows posts another runnable.
            if(isSplashShowing) {
               (new Handler(Looper.getMainLooper())).postDelayed(new SplashDismissRunnable(mainActivity), 1500L);
            }

            // The list is swapped after the splash check. The grid is filled right away, while the
            // splash dismissal waits for its delay.
            SkinsAdapter adapter = (SkinsAdapter)SkinsFragment.this.adapter$delegate.getValue();
            adapter.items = list;
            adapter.notifyDataSetChanged();
         }
      });
   }

   public SkinsFragment() {
      super(R.layout.fragment_content);
      this.adapter$delegate = LazyKt.lazy(new Function0 () {
         public final SkinsAdapter invoke() {
            return new SkinsAdapter(SkinsFragment.this);
         }
      });
   }
}
