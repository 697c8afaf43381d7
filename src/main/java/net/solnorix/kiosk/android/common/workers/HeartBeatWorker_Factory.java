/*
 * Creates HeartBeatWorker objects by joining a caller's Context and WorkerParameters with a
 * SendHeartBeatUseCase and ConfigurationData taken from Providers. get asks both Providers on each
 * call and passes all four values to newInstance, which calls the worker's constructor. The static
 * create method builds the factory from the two Providers.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase;

public final class HeartBeatWorker_Factory {
  /**
   * Asked once for every worker built, so each worker receives whatever this Provider returns at
   * that moment.
   */
  private final Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public HeartBeatWorker_Factory(Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.sendHeartBeatUseCaseProvider = sendHeartBeatUseCaseProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  /**
   * Reads the use case Provider before the configuration Provider. A failure in either one means
   * no worker is built.
   */
  public HeartBeatWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, sendHeartBeatUseCaseProvider.get(), configurationDataProvider.get());
  }

  public static HeartBeatWorker_Factory create(
      Provider<SendHeartBeatUseCase> sendHeartBeatUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new HeartBeatWorker_Factory(sendHeartBeatUseCaseProvider, configurationDataProvider);
  }

  /**
   * Static, so a caller that already holds all four values can build a worker directly.
   */
  public static HeartBeatWorker newInstance(Context context, WorkerParameters workerParameters,
      SendHeartBeatUseCase sendHeartBeatUseCase, ConfigurationData configurationData) {
    return new HeartBeatWorker(context, workerParameters, sendHeartBeatUseCase, configurationData);
  }
}
