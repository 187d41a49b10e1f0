/*
 * Shows one skin item on a preview screen with a native ad, and handles the screen's close,
 * favorite and two save actions. The item arrives as a serialized extra written by startPreview
 * and is bound into the layout; a favorite toggle flips the item in place and is persisted through
 * the view model's data source. Both save actions show an interstitial, then go through
 * requestStoragePermissions, which stores a callback and runs it either at once or later from
 * onRequestPermissionsResult. That callback decodes the skin's asset image and writes it through
 * saveBitmap, which uses MediaStore above API level 29 and a folder on external storage otherwise.
 */
package com.dev.dedete.girlsskins.ui.activities;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dev.dedete.girlsskins.R;
import com.dev.dedete.girlsskins.ads.views.NativeAdView;

import app.skins.main.core.ads.AdViewListener;
import app.skins.main.core.ads.AdsManager;
import app.skins.main.core.ads.NativeAdBinder;
import app.data.SkinItem;
import app.data.db.AppDataSource;
import app.skins.girls.core.data.source.SaveSkinAction;
import app.ui.binding.AdItemBaseBinding;
import app.skins.girls.core.ui.screens.handlers.ItemActionListener;
import app.skins.girls.core.ui.screens.viewmodels.PreviewViewModel;
import e.d.b.a.d.p.d_2;
import e.d.b.a.g.a.dl2;
import e.d.b.a.g.a.fb;
import e.d.b.a.g.a.g5;
import e.d.b.a.g.a.ol2;
import e.d.b.a.g.a.rk2;
import e.d.b.a.g.a.yj2;
import e.d.b.a.g.a.yk2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Objects;

/**
 * Registered as the binding's handler in onCreate, so the item actions declared by
 * ItemActionListener reach the methods below.
 */
public final class PreviewActivity extends AppCompatActivity implements ItemActionListener {

    /**
     * Callback for the pending permission request. Each call to requestStoragePermissions replaces
     * it and onRequestPermissionsResult reads it, so only the latest request gets an answer.
     */
    public Function1<? super Boolean, Unit> permissionCallback;

    /**
     * Set in onCreate from the inflated layout; the action handlers use it to show the current
     * item, so they rely on onCreate having run.
     */
    public AdItemBaseBinding binding;

    /**
     * Built on the first getValue and scoped to this activity through ViewModelProvider, so
     * repeated reads return the same view model.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    public static final void startPreview(Context context, SkinItem skinItem) {
        // The extra key must match the one read in onCreate.
        context.startActivity(new Intent(context, PreviewActivity.class).putExtra("serialized_skin", skinItem));
    }

    public final class ViewModelInitializer extends Lambda<PreviewViewModel> implements Function0<PreviewViewModel> {
        public ViewModelInitializer() {
            // Arity 0 tells the Kotlin lambda base that invoke takes no arguments.
            super(0);
        }

        @Override
        public PreviewViewModel invoke() {
            return (PreviewViewModel) new ViewModelProvider(PreviewActivity.this).get(PreviewViewModel.class);
        }
    }

    // Saves under a generated file name; the given name and mask are ignored
    public static void saveBitmapDefault(PreviewActivity previewActivity, Context context, Bitmap bitmap, String directory, String fileName, int mask) throws IOException {
        previewActivity.saveBitmap(context, bitmap, directory, null);
    }

    public static final void saveBitmapNamed(PreviewActivity previewActivity, Context context, Bitmap bitmap, String directory, String fileName) throws IOException {
        previewActivity.saveBitmap(context, bitmap, directory, fileName);
    }

    /**
     * Stores the callback first so it is in place when the system answers. The check uses a
     * non-short-circuit OR, so both states are read. If either permission is missing, both are
     * requested and the answer arrives later through onRequestPermissionsResult under request code
     * 10293. When both are already granted, the callback runs at once with true, before this
     * method returns.
     */
    public final void requestStoragePermissions(AppCompatActivity activity, Function1<? super Boolean, Unit> callback) {
        this.permissionCallback = callback;
        int writeState = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        int readState = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE");
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if ((writeState != PackageManager.PERMISSION_GRANTED) | (readState != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, permissions, 10293);
            return;
        }
        this.permissionCallback.invoke(Boolean.TRUE);
    }

    /**
     * Compresses to PNG at quality 100. Above API level 29 the image goes into MediaStore under
     * the given relative folder and fileName is not used; at lower levels a file is written under
     * external storage.
     */
    public final void saveBitmap(Context context, Bitmap bitmap, String directory, String fileName) throws IOException {
        if (Build.VERSION.SDK_INT > 29) {
            ContentValues values = createImageValues();
            // The trailing slash makes the folder a relative path, e.g. "Pictures" becomes
            // "Pictures/".
            values.put("relative_path", directory + "/");
            // Marked pending so other apps don't see a half-written file. The flag is cleared
            // only after a complete write; a failed one is thrown to the caller.
            values.put("is_pending", Boolean.TRUE);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // If insert returns null, nothing is written and the method returns without an error.
            if (uri != null) {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri);
                if (openOutputStream != null) {
                    try {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream)) {
                            throw new IOException("Could not write " + uri);
                        }
                    } finally {
                        openOutputStream.close();
                    }
                }
                // Reuses the same values with the flag cleared; the update makes the finished
                // image visible.
                values.put("is_pending", Boolean.FALSE);
                context.getContentResolver().update(uri, values, null, null);
                return;
            }
            return;
        }
        // Lower API levels: the folder under external storage is created when missing. If it still
        // does not exist, the FileOutputStream constructor below throws FileNotFoundException, an
        // IOException, to the caller.
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The default name is the current time in milliseconds, e.g. a clock of 12345 gives
        // "12345.png". A non-null fileName replaces it, and an existing file of that name is
        // overwritten.
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append(".png");
        String name = sb.toString();
        if (fileName != null) {
            name = fileName;
        }
        File imageFile = new File(file, name);
        OutputStream fileOutputStream = new FileOutputStream(imageFile);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("Could not write " + imageFile);
            }
        } finally {
            // Closed in finally so the stream is released even when compress fails.
            fileOutputStream.close();
        }
        // Only unnamed saves are added to the media index, with _data pointing at the file. A
        // named save such as the game skin is written but not indexed.
        ContentValues values = createImageValues();
        values.put("_data", imageFile.getAbsolutePath());
        if (fileName == null) {
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * date_added is in seconds and datetaken in milliseconds: at a clock of 12,345 ms they are 12
     * and 12345.
     */
    public final ContentValues createImageValues() {
        ContentValues values = new ContentValues();
        values.put("mime_type", "image/png");
        values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        // datetaken is added only from API level 29 up.
        if (Build.VERSION.SDK_INT >= 29) {
            values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        }
        return values;
    }

    @Override
    public void onClose() {
        // Closing the preview just finishes the activity; it returns no result.
        finish();
    }

    @Override
    public void onFavoriteClick(SkinItem skinItem) {
        PreviewViewModel previewViewModel = (PreviewViewModel) this.viewModel.getValue();
        // Flips the flag on the bound item itself, then rebinds and runs pending bindings at once,
        // so the view shows the new state before the save starts.
        skinItem.favorite = !skinItem.favorite;
        this.binding.setItem(skinItem);
        this.binding.executePendingBindings();
        // Persist the new favorite state in a coroutine
        AppDataSource dataSource = previewViewModel.dataSource;
        SaveSkinAction action = new SaveSkinAction(dataSource, skinItem, null);
        // launch returns at once. The data source serves as the coroutine scope, so the save runs
        // in that scope rather than being tied to this activity.
        BuildersKt.launch(dataSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
    }

    @Override
    public void onSaveGame(final SkinItem skinItem) {
        // The interstitial is shown before the permission request, so it appears whether or not
        // the save succeeds.
        AdsManager.showInterstitial();
        final class SaveGameCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            SaveGameCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean granted) {
                try {
                    int message;
                    // Decision order: a denial wins; above API level 29 the error message is shown
                    // and nothing is written; only lower levels read the asset and save it.
                    if (!granted) {
                        message = R.string.permissions_error;
                    } else if (Build.VERSION.SDK_INT > 29) {
                        message = R.string.error;
                    } else {
                        // The asset path is "skins/" plus the item's file name. A missing asset
                        // throws IOException here, outside the inner try, so it leaves through
                        // rethrow and no toast is shown.
                        InputStream stream = PreviewActivity.this.getAssets().open("skins/" + skinItem.fileName);
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        // Fixed folder and fixed name, so each save overwrites the last skin
                        // written there. A failed write gives the error message.
                        try {
                            PreviewActivity.saveBitmapNamed(PreviewActivity.this, PreviewActivity.this, bitmap, "games/com.mojang/minecraftpe", "custom.png");
                            message = R.string.successg;
                        } catch (IOException e) {
                            message = R.string.error;
                        }
                    }
                    Toast.makeText(PreviewActivity.this, message, Toast.LENGTH_LONG).show();
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // Any throwable, checked or not, is rethrown unchanged to whoever invoked the
                    // callback: requestStoragePermissions or onRequestPermissionsResult.
                    throw rethrow(thrown);
                }
            }

            // Lets checked I/O exceptions propagate without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // The callback may already have run by the time this call returns, if both permissions are
        // held.
        requestStoragePermissions(this, new SaveGameCallback());
    }

    @Override
    public void onSavePicture(final SkinItem skinItem) {
        AdsManager.showInterstitial();
        final class SavePictureCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            SavePictureCallback() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean granted) {
                try {
                    int message;
                    int duration;
                    // A denial gets a long toast; every other outcome gets a short one.
                    if (!granted) {
                        message = R.string.permissions_error;
                        duration = Toast.LENGTH_LONG;
                    } else {
                        // Unlike the game save, this path also runs above API level 29, where
                        // saveBitmap writes through MediaStore.
                        InputStream stream = PreviewActivity.this.getAssets().open("skins/" + skinItem.fileName);
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        stream.close();
                        // Passes no name, so a generated name is used and the file is added to the
                        // media index under "Pictures". A failed write gives the error message.
                        try {
                            PreviewActivity.saveBitmapDefault(PreviewActivity.this, PreviewActivity.this, bitmap, "Pictures", null, 8);
                            message = R.string.success;
                        } catch (IOException e) {
                            message = R.string.error;
                        }
                        duration = Toast.LENGTH_SHORT;
                    }
                    Toast.makeText(PreviewActivity.this, message, duration).show();
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // Any throwable is rethrown unchanged to the code that invoked the callback.
                    throw rethrow(thrown);
                }
            }

            // Lets checked I/O exceptions propagate without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        requestStoragePermissions(this, new SavePictureCallback());
    }

    @Override
    public void onCreate(Bundle bundle) {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Dark status bar icons, set before super.onCreate.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_preview);
        // The cast expects the binding generated for activity_preview to be an AdItemBaseBinding;
        // the ad view, handler and item below all come from it.
        this.binding = (AdItemBaseBinding) contentView;
        // Every fourth preview resets the counter and triggers the interstitial
        int previewCount = AdsManager.previewCounter;
        if (previewCount >= 3) {
            AdsManager.previewCounter = 0;
            AdsManager.showInterstitial();
        } else {
            previewCount++;
            AdsManager.previewCounter = previewCount;
        }
        NativeAdView nativeAdView = this.binding.adView;
        AdsManager adsManager = AdsManager.instance;
        // No ad is loaded when no manager instance exists; the rest of onCreate still runs.
        if (adsManager != null) {
            // Load a native ad into the preview's ad view
            Context context = nativeAdView.getContext();
            String adUnitId = nativeAdView.getContext().getString(R.string.admob_native_id);
            // Fails with this message if the view's context is null.
            Objects.requireNonNull(context, "context cannot be null");
            rk2 clientFactory = dl2.j.b;
            fb adapterCreator = new fb();
            ol2 loaderBuilder = (ol2) new yk2(clientFactory, context, adUnitId, adapterCreator).b(context, false);
            NativeAdBinder nativeAdBinder = new NativeAdBinder(nativeAdView);
            // Each step that can throw RemoteException has its own catch, so a failure in one does
            // not stop the remaining steps.
            try {
                loaderBuilder.D1(new g5(nativeAdBinder));
            } catch (RemoteException ex) {
                d_2.r2("Failed to add google native ad listener", ex);
            }
            AdViewListener adViewListener = new AdViewListener(nativeAdView);
            try {
                loaderBuilder.j2(new yj2(adViewListener));
            } catch (RemoteException ex) {
                d_2.r2("Failed to set AdListener.", ex);
            }
            e.d.b.a.a.d_2 adLoader;
            try {
                adLoader = new e.d.b.a.a.d_2(context, loaderBuilder.V3());
            } catch (RemoteException ex) {
                d_2.n2("Failed to build AdLoader.", ex);
                adLoader = null;
            }
            // Without a loader no ad is requested, and the ad view stays hidden.
            if (adLoader != null) {
                adLoader.a(adsManager.adRequest);
            }
        }
        // Registers this activity as the layout's action handler before the item is bound.
        this.binding.setHandler(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Read with the same key that startPreview writes; without the extra, no item is
            // bound.
            Serializable serializableExtra = intent.getSerializableExtra("serialized_skin");
            if (serializableExtra != null) {
                this.binding.setItem((SkinItem) serializableExtra);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to the request made in requestStoragePermissions are handled; other request
        // codes are ignored.
        if (requestCode == 10293) {
            // An empty result array counts as a denial.
            if (grantResults.length == 0) {
                this.permissionCallback.invoke(Boolean.FALSE);
                return;
            }
            // Every requested permission must be granted. The first denied one ends the loop with
            // false, e.g. read granted and write denied gives false.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    this.permissionCallback.invoke(Boolean.FALSE);
                    return;
                }
            }
            this.permissionCallback.invoke(Boolean.TRUE);
        }
    }
}
