/*
 * A view model for the skin grids that builds its AppDataSource from the application, so it holds
 * no activity context.
 */
package com.dev.dedete.girlsskins.ui.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.db.AppDataSource;

public final class SkinViewModel extends AndroidViewModel {
    public final AppDataSource repository;

    public SkinViewModel(Application application) {
        super(application);
        repository = new AppDataSource(application);
    }
}
