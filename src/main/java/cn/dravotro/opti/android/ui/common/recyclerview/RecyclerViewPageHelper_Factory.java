/*
 * Stateless Dagger Factory for RecyclerViewPageHelper. create always returns the single static
 * INSTANCE, and both get and newInstance call the no-argument constructor, so every call yields a
 * fresh helper.
 */
package cn.dravotro.opti.android.ui.common.recyclerview;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecyclerViewPageHelper_Factory implements Factory<RecyclerViewPageHelper> {
  private static final RecyclerViewPageHelper_Factory INSTANCE = new RecyclerViewPageHelper_Factory();

  @Override
  public RecyclerViewPageHelper get() {
    return new RecyclerViewPageHelper();
  }

  public static RecyclerViewPageHelper_Factory create() {
    return INSTANCE;
  }

  public static RecyclerViewPageHelper newInstance() {
    return new RecyclerViewPageHelper();
  }
}
