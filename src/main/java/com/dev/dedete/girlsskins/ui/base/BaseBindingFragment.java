/*
 * Lets each screen fragment inflate its layout through the Fragment constructor. onViewCreated
 * binds that existing view and calls onPrepare before setupList, so the list setup can rely on
 * whatever onPrepare did. getBinding returns null before onViewCreated and after onDestroyView.
 */
package com.dev.dedete.girlsskins.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dev.dedete.girlsskins.ui.activities.MainActivity;
import com.dev.dedete.girlsskins.ui.base.viewmodel.SkinViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A fragment over one data-binding layout: binds the inflated view, then lets the subclass set
 * up its list. The binding is released with the view.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;

    /**
     * Created on first access and scoped to this fragment's ViewModelStore, so it survives
     * configuration changes but is not shared with the activity.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<SkinViewModel>() {
        @Override
        public SkinViewModel invoke() {
            return new ViewModelProvider(BaseBindingFragment.this).get(SkinViewModel.class);
        }
    });

    public BaseBindingFragment(int layoutId) {
        super(layoutId);
    }

    public abstract void onPrepare();

    public abstract void setupList();

    public final B getBinding() {
        return binding;
    }

    public final MainActivity requireMainActivity() {
        // Throws ClassCastException if the host is any other activity.
        return (MainActivity) requireActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DataBindingUtil.bind(view);
        onPrepare();
        setupList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
