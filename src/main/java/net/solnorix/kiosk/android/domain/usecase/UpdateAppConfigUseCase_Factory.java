/*
 * Supplies UpdateAppConfigUseCase objects to Dagger, passing each the AppConfigRepository that
 * appConfigRepositoryProvider yields at the moment get() is invoked.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.AppConfigRepository;

public final class UpdateAppConfigUseCase_Factory implements Factory<UpdateAppConfigUseCase> {
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public UpdateAppConfigUseCase_Factory(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public UpdateAppConfigUseCase get() {
    return newInstance(appConfigRepositoryProvider.get());
  }

  public static UpdateAppConfigUseCase_Factory create(
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new UpdateAppConfigUseCase_Factory(appConfigRepositoryProvider);
  }

  /**
   * Skips the provider entirely; useful when an AppConfigRepository instance is already available.
   */
  public static UpdateAppConfigUseCase newInstance(AppConfigRepository appConfigRepository) {
    return new UpdateAppConfigUseCase(appConfigRepository);
  }
}
