/*
 * Opens PreviewActivity for blue_hoodie.png as a grid tap would and checks its binding, the
 * favourite toggle written to the database, both save buttons on the default SDK and on API 29,
 * the storage permission flow, the interstitial schedule and closing. Saves are judged by the
 * toast text, by the pixel at (10,10) of the written PNG and by the inserts the content resolver
 * records. The API 29 test swaps SDK_INT and the media provider and puts the SDK level back.
 */
package com.dev.dedete.girlsskins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.data.SkinItem;
import app.skins.main.core.ads.AdsManager;
import app.ui.binding.AdItemBinding;
import com.dev.dedete.girlsskins.data.AppDatabase;
import com.dev.dedete.girlsskins.ui.activities.PreviewActivity;

import e.d.b.a.a.m;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PreviewTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Expected ARGB pixel of the blue_hoodie asset at (10,10), the point pixel reads.
     */
    private static final int BLUE_HOODIE = 0xFF42A5F5;

    /** Opens the preview the way a grid cell does, for blue_hoodie.png, a favourite in data.db. */
    private static PreviewActivity open() {
        SkinItem skin = new SkinItem();
        skin.id = 2;
        skin.fileName = "blue_hoodie.png";
        skin.imageUrl = "file:///android_asset/skins/blue_hoodie.png";
        skin.favorite = true;
        // The extra key and SkinItem fields match what a grid tap puts in the intent.
        Intent intent = new Intent(app(), PreviewActivity.class).putExtra("serialized_skin", skin);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    private static AdItemBinding binding(PreviewActivity preview) {
        return (AdItemBinding) preview.binding;
    }

    private static int favouriteBackground(AdItemBinding binding) {
        // Reads which drawable resource the background came from, to tell the enabled and disabled
        // favourite states apart.
        return shadowOf(binding.favoriteButton.getBackground()).getCreatedFromResId();
    }

    private static int pixel(byte[] png) {
        return BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(10, 10);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheSkinItsFavouriteStateAndTheButtons() {
        AdItemBinding binding = binding(open());
        assertEquals("blue_hoodie.png", binding.mItem.fileName);
        assertEquals(R.drawable.background_favorite_enabled, favouriteBackground(binding));
        assertEquals(app().getString(R.string.save_picture), binding.leftButton.getText().toString());
        assertEquals(app().getString(R.string.save_game), binding.rightButton.getText().toString());
        assertSame(binding.adView, binding.getRoot().findViewById(R.id.adViewPreview));
        // The thumbnail loads later, so the test waits for a drawable instead of checking it at
        // once.
        waitUntil(() -> binding.thumbnail.getDrawable() != null);
    }

    @Test
    public void favouriteButtonTogglesTheSkinAndSavesIt() throws Exception {
        AdItemBinding binding = binding(open());
        binding.favoriteButton.performClick();
        // The model and background change at once on the click, while the row is polled off the
        // main thread until favorite is 0.
        assertFalse(binding.mItem.favorite);
        assertEquals(R.drawable.background_favorite_disabled, favouriteBackground(binding));
        waitUntil(() -> {
            try {
                return offMain(() -> {
                    try (Cursor row = AppDatabase.instance.query("SELECT favorite FROM skins WHERE id = 2", null)) {
                        return row.moveToFirst() && row.getInt(0) == 0;
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void savePictureWritesTheSkinThroughMediaStoreAndSaveGameIsRefusedAbove29() {
        shadowOf(app()).grantPermissions(STORAGE);
        PreviewActivity preview = open();
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Sends the bytes written to the first inserted image, the images collection with id 1,
        // into a buffer so the pixel can be checked.
        shadowOf(app().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        binding(preview).leftButton.performClick();
        assertEquals(app().getString(R.string.success), toast());
        assertEquals(BLUE_HOODIE, pixel(written.toByteArray()));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app().getContentResolver()).getInsertStatements();
        // Here the picture goes in through MediaStore with relative_path Pictures/, and the save
        // game button only gives the error toast.
        assertEquals("Pictures/", inserts.get(0).getContentValues().getAsString("relative_path"));
        binding(preview).rightButton.performClick();
        assertEquals(app().getString(R.string.error), toast());
    }

    @Test
    public void atApi29BothSavesWriteFilesInExternalStorage() throws Exception {
        shadowOf(app()).grantPermissions(STORAGE);
        PreviewActivity preview = open();
        // the media index of API 29, which still takes a file path (_data), unlike Robolectric's newer one
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return Uri.withAppendedPath(uri, "1");
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static and shared by all later tests in the JVM, so finally restores it even
        // when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            binding(preview).leftButton.performClick();
            assertEquals(app().getString(R.string.success), toast());
            File[] pictures = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
            assertEquals(1, pictures.length);
            // The picture file is named by digits only, and its absolute path is what the media
            // insert gets as _data.
            assertTrue(pictures[0].getName().matches("\\d+\\.png"));
            assertEquals(BLUE_HOODIE, pixel(java.nio.file.Files.readAllBytes(pictures[0].toPath())));
            ContentValues indexed = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
            assertEquals(pictures[0].getAbsolutePath(), indexed.getAsString("_data"));

            binding(preview).rightButton.performClick();
            assertEquals(app().getString(R.string.successg), toast());
            File skin = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/custom.png");
            assertEquals(BLUE_HOODIE, pixel(java.nio.file.Files.readAllBytes(skin.toPath())));
            // The game skin is written as custom.png under games/com.mojang/minecraftpe and makes
            // no media insert, so the count stays at one.
            assertEquals(1, shadowOf(app().getContentResolver()).getInsertStatements().size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void savesAskForBothPermissionsAndAnyDenialOrEmptyAnswerIsAnError() {
        PreviewActivity preview = open();
        binding(preview).rightButton.performClick();
        // Both storage permissions are asked under one request code; a result holding -1
        // (PERMISSION_DENIED) or an empty result array counts as a denial, and the toast is reset
        // between them so the second permissions_error is a new one.
        assertEquals(10293, shadowOf(preview).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(preview).getLastRequestedPermission().requestedPermissions);
        preview.onRequestPermissionsResult(10293, STORAGE, new int[] {0, -1});
        assertEquals(app().getString(R.string.permissions_error), toast());
        ShadowToast.reset();
        preview.onRequestPermissionsResult(10293, STORAGE, new int[0]);
        assertEquals(app().getString(R.string.permissions_error), toast());
        // With both results 0 (PERMISSION_GRANTED) the permissions error no longer shows; the
        // plain error toast matches what the save game button gives on the default SDK.
        preview.onRequestPermissionsResult(10293, STORAGE, new int[] {0, 0});
        assertEquals(app().getString(R.string.error), toast());
    }

    @Test
    public void everySaveAndEveryFourthPreviewShowTheInterstitial() {
        AdsManager.instance.setPersonalizedAds(true);
        idle();
        m shown = AdsManager.instance.interstitialAd;
        assertTrue(shown.a());
        // From 1, this preview moves the counter to 2 and must keep the same interstitial object.
        AdsManager.previewCounter = 1;
        PreviewActivity preview = open();
        idle();
        assertEquals(2, AdsManager.previewCounter);
        assertSame(shown, AdsManager.instance.interstitialAd);

        // A save replaces the interstitial object whatever the counter holds.
        binding(preview).leftButton.performClick();
        idle();
        assertNotSame(shown, AdsManager.instance.interstitialAd);
        shown = AdsManager.instance.interstitialAd;

        // From 3, the next preview wraps the counter to 0 and replaces the interstitial, so every
        // fourth preview shows it.
        AdsManager.previewCounter = 3;
        open();
        idle();
        assertEquals(0, AdsManager.previewCounter);
        assertNotSame(shown, AdsManager.instance.interstitialAd);
    }

    @Test
    public void closeFinishesThePreview() {
        PreviewActivity preview = open();
        binding(preview).closeButton.performClick();
        assertTrue(preview.isFinishing());
    }
}
