/*
 * Maps this module's four layouts to their generated binding classes for the data binding runtime.
 * LAYOUT_IDS turns a layout resource id into a 1-based index. getDataBinder checks the root view's
 * tag against that layout's expected tag and builds the binding, and getLayoutId goes the other
 * way, from a tag to a resource id. collectDependencies adds the base-adapters mapper so that its
 * bindings are also found.
 */
package app.skins.main.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.dedete.girlsskins.R;

import app.ui.binding.AdItemBinding;
import app.ui.binding.ViewSkinGridItemBindingImpl;
import app.ui.binding.ListLayoutBinding;
import app.ui.binding.SplashLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class SkinsDataBinderMapper extends DataBinderMapper {
    /**
     * Values run from 1 to 4, because SparseIntArray.get returns 0 for an unknown key, and
     * getDataBinder reads that 0 as a layout it does not handle.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    static {
        LAYOUT_IDS.put(R.layout.activity_main, 1);
        LAYOUT_IDS.put(R.layout.activity_preview, 2);
        LAYOUT_IDS.put(R.layout.fragment_content, 3);
        LAYOUT_IDS.put(R.layout.view_skin_grid_item, 4);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        int localizedLayoutId;
        int mappedId = LAYOUT_IDS.get(layoutId);
        // Example: R.layout.fragment_content maps to 3, so localizedLayoutId is 2 and a
        // ListLayoutBinding is built; a layout absent from the table gives 0, and the method
        // returns null.
        if (mappedId <= 0 || (localizedLayoutId = mappedId - 1) < 0) {
            return null;
        }
        Object tag = view.getTag();
        // An untagged root cannot be matched, so it fails with RuntimeException; a tag naming
        // another layout or variant throws IllegalArgumentException inside its own branch.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (localizedLayoutId == 0) {
            if ("layout/activity_main_0".equals(tag)) {
                return new SplashLayoutBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        } else if (localizedLayoutId == 1) {
            if ("layout/activity_preview_0".equals(tag)) {
                return new AdItemBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/fragment_content_0".equals(tag)) {
                return new ListLayoutBinding(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        } else if (localizedLayoutId != 3) {
            return null;
        } else {
            if ("layout/view_skin_grid_item_0".equals(tag)) {
                return new ViewSkinGridItemBindingImpl(mapperComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_skin_grid_item is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] view, int layoutId) {
        // This overload always returns null. It throws first only when the layout id is in
        // LAYOUT_IDS and the first view has no tag; a null or empty array just returns null.
        if (view != null && view.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The root tags checked above, back to their layouts; 0 for any other tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_preview_0":
                return R.layout.activity_preview;
            case "layout/fragment_content_0":
                return R.layout.fragment_content;
            case "layout/view_skin_grid_item_0":
                return R.layout.view_skin_grid_item;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // setItem notifies id 1 and setHandler id 2.
        String[] names = {"_all", "item", "handler"};
        // Index 0 is "_all", and any id outside 0 to 2 gives null.
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }
}
