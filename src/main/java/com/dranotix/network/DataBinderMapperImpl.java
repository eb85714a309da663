/*
 * Acts as the data-binding mapper for this module: it registers no layouts of its own and lists
 * two other mappers as dependencies. It translates binding-variable id 0 to its name. Both
 * getDataBinder overloads only enforce the tag rule from tagRequiredViews and then return null.
 * getLayoutId resolves tags through the empty LayoutIds table, so with the tables shown every tag
 * gives 0.
 */
package com.dranotix.network;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root view must carry a tag. Nothing is ever put here, so get(layoutId)
   * returns the default 0 and the tag checks below cannot throw.
   */
  public static final SparseIntArray tagRequiredViews = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranotix.authentication.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since BrIds holds just that one entry.
    return BrIds.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(tagRequiredViews.get(layoutId) > 0 && view.getTag() == null) {
          throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer candidate = LayoutIds.idsByName.get(tag);
    return candidate == null ? 0 : candidate;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array yields null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0)  {
          return null;
    }
    if(tagRequiredViews.get(layoutId) > 0 && views[0].getTag() == null) {
          throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> namesById = new SparseArray<>(1);

    static {
      namesById.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }
}
