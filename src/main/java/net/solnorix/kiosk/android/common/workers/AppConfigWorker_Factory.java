/*
 * Creates AppConfigWorker objects by joining two arguments from the caller, a Context and
 * WorkerParameters, with an UpdateAppConfigUseCase and ConfigurationData taken from Providers. get
 * asks both Providers on each call and then hands all four values to newInstance, which calls the
 * worker's constructor. The static create method builds the factory from the two Providers.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.usecase.UpdateAppConfigUseCase;

public final class AppConfigWorker_Factory {
  /**
   * Asked once for every worker built, so each worker gets whatever this Provider returns at that
   * moment.
   */
  private final Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public AppConfigWorker_Factory(Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.updateAppConfigUseCaseProvider = updateAppConfigUseCaseProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  /**
   * Reads the use case Provider before the configuration Provider. If either one throws, no worker
   * is built.
   */
  public AppConfigWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, updateAppConfigUseCaseProvider.get(), configurationDataProvider.get());
  }

  public static AppConfigWorker_Factory create(
      Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new AppConfigWorker_Factory(updateAppConfigUseCaseProvider, configurationDataProvider);
  }

  /**
   * Static, so a caller that already holds all four values can build a worker without any
   * Provider.
   */
  public static AppConfigWorker newInstance(Context context, WorkerParameters workerParameters,
      UpdateAppConfigUseCase updateAppConfigUseCase, ConfigurationData configurationData) {
    return new AppConfigWorker(context, workerParameters, updateAppConfigUseCase, configurationData);
  }
}
