/*
 * Creates a VtoRecordUseCase from a MultiprocessSharedPreferences and a FileUtil, taken from their
 * providers at each get(). create() only keeps the providers, and newInstance() builds from
 * instances the caller already has.
 */
package cn.dravotro.opti.android.domain.usecase;

import cn.dravotro.opti.android.util.FileUtil;
import cn.dravotro.opti.android.util.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VtoRecordUseCase_Factory implements Factory<VtoRecordUseCase> {
  private final Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider;

  private final Provider<FileUtil> fileUtilProvider;

  public VtoRecordUseCase_Factory(
      Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider,
      Provider<FileUtil> fileUtilProvider) {
    this.multiProcessSharedPreferencesProvider = multiProcessSharedPreferencesProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Every call returns a new VtoRecordUseCase. The preferences provider is asked before the
   * FileUtil provider, and if either throws, no object is returned.
   */
  @Override
  public VtoRecordUseCase get() {
    return new VtoRecordUseCase(multiProcessSharedPreferencesProvider.get(), fileUtilProvider.get());
  }

  public static VtoRecordUseCase_Factory create(
      Provider<MultiprocessSharedPreferences> multiProcessSharedPreferencesProvider,
      Provider<FileUtil> fileUtilProvider) {
    return new VtoRecordUseCase_Factory(multiProcessSharedPreferencesProvider, fileUtilProvider);
  }

  /**
   * Takes no providers, so the caller decides whether the preferences and FileUtil instances are
   * shared.
   */
  public static VtoRecordUseCase newInstance(
      MultiprocessSharedPreferences multiProcessSharedPreferences, FileUtil fileUtil) {
    return new VtoRecordUseCase(multiProcessSharedPreferences, fileUtil);
  }
}
