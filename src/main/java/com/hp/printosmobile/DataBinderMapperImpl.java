// Stands in for the mapper the data-binding compiler generates for the app's module: it maps the
// data-binding layouts (root tag "layout/<name>_0") to their generated *BindingImpl classes.
package com.hp.printosmobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.printosmobile.databinding.InkItemBindingImpl;
import com.hp.printosmobile.databinding.PrintheadItemBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INKITEM = 1;

  private static final int LAYOUT_PRINTHEADITEM = 2;

  /**
   * Maps an R.layout id to the local case number 1 or 2. SparseIntArray.get returns 0 for an id
   * not in it, which is why the callers test for a value greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ink_item, LAYOUT_INKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.printhead_item, LAYOUT_PRINTHEADITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout other than the two here gives 0 and falls through to the null return, meaning this
    // mapper has no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INKITEM: {
          // The root tag must match exactly; ink_item inflated with its layout tag gives an
          // InkItemBindingImpl, while any other tag throws instead of binding the wrong views.
          if ("layout/ink_item_0".equals(tag)) {
            return new InkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ink_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRINTHEADITEM: {
          if ("layout/printhead_item_0".equals(tag)) {
            return new PrintheadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for printhead_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the first view is read, so views[0] below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a missing tag on the first view is rejected; every other case returns null, since
    // neither layout is bound from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a root tag back into its R.layout id; a tag not in the map gives 0, as does a null
    // tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known and gives "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The two lookup holders are nested classes, so the JVM fills each map only on its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ink_item_0", R.layout.ink_item);
      sKeys.put("layout/printhead_item_0", R.layout.printhead_item);
    }
  }
}
