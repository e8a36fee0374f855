/*
 * Data-binding mapper that registers layoutIdE under key 1 and names the library's base-adapters
 * mapper as its single dependency.
 */
package net.garralix.theft.auto.gta.mods;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(LayoutIds.layoutIdE, 1);
  }

  @Override
  public List collectDependencies() {
    ArrayList list = new ArrayList(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }
}
