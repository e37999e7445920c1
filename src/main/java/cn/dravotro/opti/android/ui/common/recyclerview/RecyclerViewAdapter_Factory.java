/*
 * Dagger Factory that builds a RecyclerViewAdapter with its no-argument constructor. The factory
 * holds no state, so create always returns one shared static instance, while get and newInstance
 * each return a new adapter.
 */
package cn.dravotro.opti.android.ui.common.recyclerview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecyclerViewAdapter_Factory implements Factory<RecyclerViewAdapter> {
  private static final RecyclerViewAdapter_Factory INSTANCE = new RecyclerViewAdapter_Factory();

  @Override
  public RecyclerViewAdapter get() {
    return new RecyclerViewAdapter();
  }

  public static RecyclerViewAdapter_Factory create() {
    return INSTANCE;
  }

  public static RecyclerViewAdapter newInstance() {
    return new RecyclerViewAdapter();
  }
}
