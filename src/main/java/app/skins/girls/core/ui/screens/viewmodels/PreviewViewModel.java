/*
 * Gives the preview screen a view model whose data source is built from the application context,
 * not from an activity.
 */
package app.skins.girls.core.ui.screens.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.db.AppDataSource;

public final class PreviewViewModel extends AndroidViewModel {
    public final AppDataSource dataSource;

    public PreviewViewModel(Application application) {
        super(application);
        dataSource = new AppDataSource(application);
    }
}
