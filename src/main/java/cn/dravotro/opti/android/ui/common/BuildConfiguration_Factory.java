/*
 * Dagger factory that builds BuildConfiguration with its no-argument constructor and needs no
 * dependencies.
 */
package cn.dravotro.opti.android.ui.common;

import dagger.internal.Factory;

public final class BuildConfiguration_Factory implements Factory<BuildConfiguration> {
  /**
   * Created once when the class loads and returned by every create() call, while get() still
   * builds a new BuildConfiguration each time.
   */
  private static final BuildConfiguration_Factory INSTANCE = new BuildConfiguration_Factory();

  @Override
  public BuildConfiguration get() {
    return newInstance();
  }

  public static BuildConfiguration_Factory create() {
    return INSTANCE;
  }

  public static BuildConfiguration newInstance() {
    return new BuildConfiguration();
  }
}
