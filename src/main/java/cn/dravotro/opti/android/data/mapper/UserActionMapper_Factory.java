/*
 * UserActionMapper takes no dependencies, so create() always returns the one static factory, yet
 * each get() still constructs a new mapper.
 */
package cn.dravotro.opti.android.data.mapper;

import dagger.internal.Factory;

public final class UserActionMapper_Factory implements Factory<UserActionMapper> {
  private static final UserActionMapper_Factory INSTANCE = new UserActionMapper_Factory();

  @Override
  public UserActionMapper get() {
    return newInstance();
  }

  public static UserActionMapper_Factory create() {
    return INSTANCE;
  }

  public static UserActionMapper newInstance() {
    return new UserActionMapper();
  }
}
