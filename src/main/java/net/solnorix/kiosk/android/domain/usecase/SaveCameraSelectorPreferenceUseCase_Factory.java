/*
 * Supplies SaveCameraSelectorPreferenceUseCase objects to Dagger, passing each one the
 * ConfigurationData obtained from localDataProvider. create() and the constructor only store the
 * provider, which is first queried inside get().
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;

public final class SaveCameraSelectorPreferenceUseCase_Factory implements Factory<SaveCameraSelectorPreferenceUseCase> {
  private final Provider<ConfigurationData> localDataProvider;

  public SaveCameraSelectorPreferenceUseCase_Factory(
      Provider<ConfigurationData> localDataProvider) {
    this.localDataProvider = localDataProvider;
  }

  @Override
  public SaveCameraSelectorPreferenceUseCase get() {
    return newInstance(localDataProvider.get());
  }

  public static SaveCameraSelectorPreferenceUseCase_Factory create(
      Provider<ConfigurationData> localDataProvider) {
    return new SaveCameraSelectorPreferenceUseCase_Factory(localDataProvider);
  }

  /**
   * Builds directly from a given ConfigurationData without any provider, for callers that already
   * hold the dependency.
   */
  public static SaveCameraSelectorPreferenceUseCase newInstance(ConfigurationData localData) {
    return new SaveCameraSelectorPreferenceUseCase(localData);
  }
}
