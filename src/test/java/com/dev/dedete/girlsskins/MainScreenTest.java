/*
 * Drives the launcher activity under Robolectric against the bundled data.db and checks the skins
 * grid, the bottom tabs, the splash timing, favourite marks, the empty text and the hand-off to
 * the preview. It also checks two helpers of that screen: the grid spacing decoration and the data
 * binding mapper. Cells are read back through shown and favouriteMark, and the main looper is
 * advanced by hand, so a result after a click or navigation only shows once the looper is idled or
 * waitUntil sees it.
 */
package com.dev.dedete.girlsskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.data.SkinItem;
import app.skins.main.core.adapter.SkinsAdapter;
import com.dev.dedete.girlsskins.data.AppDatabase;
import com.dev.dedete.girlsskins.ui.activities.MainActivity;
import com.dev.dedete.girlsskins.ui.activities.PreviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import android.graphics.Rect;
import android.view.LayoutInflater;

import app.skins.main.core.SkinsDataBinderMapper;
import app.ui.binding.AdItemBinding;
import app.ui.binding.ListLayoutBinding;
import com.dev.dedete.girlsskins.util.GridSpacingItemDecoration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTest {

    /**
     * Lists the file names of the cells now laid out, in child order, by mapping each child to its
     * adapter position and reading SkinsAdapter.items there; cells not laid out are not included.
     */
    private static List<String> shown(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((SkinsAdapter) grid.getAdapter()).items.get(grid.getChildAdapterPosition(grid.getChildAt(i))).fileName);
        }
        return names;
    }

    /**
     * The mark is the second child of a cell's layout; the tests count a non-null background on it
     * as marked.
     */
    private static View favouriteMark(RecyclerView grid, int cell) {
        return ((ViewGroup) grid.getChildAt(cell)).getChildAt(1);
    }

    @Test
    public void startsFromLauncherAndShowsTheSkinsOfDataDb() {
        RecyclerView grid = grid(startApp(), 6);
        assertEquals(Arrays.asList("pink_dress.png", "blue_hoodie.png", "green_elf.png", "purple_witch.png",
                "orange_fox.png", "teal_mermaid.png"), shown(grid));
    }

    @Test
    public void tabsSwitchDestinationsAndFollowTheCurrentOne() {
        MainActivity activity = startApp();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Checks both directions: a tab click moves the NavController, and a navigate call from
        // code moves the selected tab, each only after the looper is idled.
        assertTrue(tabs.findViewById(R.id.navigation_favorites).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_favorites, nav.getCurrentDestination().getId());
        nav.navigate(R.id.navigation_skins);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_skins, tabs.getSelectedItemId());
    }

    @Test
    public void splashCoversTheScreenUntilOneAndAHalfSecondsAfterTheFirstData() {
        MainActivity activity = startApp();
        grid(activity, 6);
        View splash = activity.findViewById(R.id.layout_splash);
        // Brackets a 1.5 s delay: at 1400 ms the splash is still up, and 200 ms later (1600 ms in
        // all) it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void gridMarksOnlyFavouritesAndShowsTheEmptyTextOnlyForAnEmptyTable() throws Exception {
        MainActivity activity = startApp();
        RecyclerView grid = grid(activity, 6);
        for (int cell = 0; cell < 6; cell++) {
            // Cells 1 and 4 hold blue_hoodie.png and orange_fox.png, the same two the favourites
            // tab shows.
            boolean favourite = cell == 1 || cell == 4;
            assertEquals(favourite, favouriteMark(grid, cell).getBackground() != null);
        }
        View empty = activity.findViewById(R.id.text_empty);
        assertEquals(View.GONE, empty.getVisibility());
        // Room refuses database work on the main thread by default, so the wipe runs through
        // offMain, and the empty text appears later, hence waitUntil.
        offMain(() -> {
            AppDatabase.instance.clearAllTables();
            return null;
        });
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void tappingACellOpensThePreviewWithThatSkin() {
        MainActivity activity = startApp();
        RecyclerView grid = grid(activity, 6);
        ((ViewGroup) grid.getChildAt(2)).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        SkinItem skin = (SkinItem) started.getSerializableExtra("serialized_skin");
        assertEquals(3, skin.id);
        assertEquals("file:///android_asset/skins/green_elf.png", skin.imageUrl);
    }

    @Test
    public void favoritesShowOnlyFavouritesAndFollowAToggleInThePreview() {
        MainActivity activity = startApp();
        grid(activity, 6);
        activity.findViewById(R.id.navigation_favorites).performClick();
        RecyclerView favourites = grid(activity, 2);
        assertEquals(Arrays.asList("blue_hoodie.png", "orange_fox.png"), shown(favourites));
        assertNotNull(favouriteMark(favourites, 0).getBackground());

        ((ViewGroup) favourites.getChildAt(1)).getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        ((AdItemBinding) preview.binding).favoriteButton.performClick();
        waitUntil(() -> favourites.getChildCount() == 1);
        assertEquals(Arrays.asList("blue_hoodie.png"), shown(favourites));
        assertEquals(View.GONE, activity.findViewById(R.id.text_empty).getVisibility());
    }

    @Test
    public void gridSpacingSharesTheGapsAcrossColumnsAndSkipsHeaders() {
        int[] position = {0};
        RecyclerView parent = new RecyclerView(app()) {
            @Override
            public int getChildAdapterPosition(View child) {
                return position[0];
            }
        };
        View cell = new View(app());
        Rect out = new Rect(1, 1, 1, 1);
        // Three columns, a 9 px gap, outer edges and one header: position 0 is the header and must
        // reset the preset 1,1,1,1 to zeros; position 1 is item 0 in column 0, so left 9, right
        // 9/3 = 3, top 9 for the first row, bottom 9; position 5 is item 4 in column 1, so left 9
        // - 3 = 6, right 6, top 0.
        GridSpacingItemDecoration edge = new GridSpacingItemDecoration(3, 9, true, 1);
        edge.getItemOffsets(out, cell, parent, null);
        assertEquals(new Rect(0, 0, 0, 0), out);
        position[0] = 1;
        edge.getItemOffsets(out, cell, parent, null);
        assertEquals(new Rect(9, 9, 3, 9), out);
        position[0] = 5;
        edge.getItemOffsets(out, cell, parent, null);
        assertEquals(new Rect(6, 0, 6, 9), out);
        // No outer edges, no header: position 5 is column 2, so left 2*9/3 = 6, right 9 - 9 = 0,
        // top 9 below the first row; position 0 gets left 0, right 9 - 3 = 6. Out is emptied first
        // so values left by earlier calls cannot pass.
        GridSpacingItemDecoration inner = new GridSpacingItemDecoration(3, 9, false, 0);
        out.setEmpty();
        inner.getItemOffsets(out, cell, parent, null);
        assertEquals(new Rect(6, 9, 0, 0), out);
        position[0] = 0;
        out.setEmpty();
        inner.getItemOffsets(out, cell, parent, null);
        assertEquals(new Rect(0, 0, 6, 0), out);
    }

    @Test
    public void mapperBindsKnownTaggedLayoutsAndRejectsMissingOrWrongTags() {
        SkinsDataBinderMapper mapper = new SkinsDataBinderMapper();
        View content = LayoutInflater.from(app()).inflate(R.layout.fragment_content, null);
        assertNull(mapper.getDataBinder(null, content, R.layout.fragment_content + 1000));
        assertTrue(mapper.getDataBinder(null, content, R.layout.fragment_content) instanceof ListLayoutBinding);
        View bare = new View(app());
        // The first argument of assertThrows is only the failure message, so the exception's own
        // text is not checked; a tag-less view fails both alone and in an array.
        assertThrows("view must have a tag", RuntimeException.class, () -> mapper.getDataBinder(null, bare, R.layout.activity_main));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View[] {bare}, R.layout.activity_main));
        bare.setTag("layout/other_0");
        // A wrong tag throws with the layout name and the received tag for a single view, but the
        // array form gives null; getLayoutId maps a known tag to its layout and an unknown one to
        // 0.
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, bare, R.layout.view_skin_grid_item));
        assertEquals("The tag for view_skin_grid_item is invalid. Received: layout/other_0", wrong.getMessage());
        assertNull(mapper.getDataBinder(null, new View[] {bare}, R.layout.activity_main));
        assertEquals(R.layout.activity_preview, mapper.getLayoutId("layout/activity_preview_0"));
        assertEquals(0, mapper.getLayoutId("layout/other_0"));
    }
}
