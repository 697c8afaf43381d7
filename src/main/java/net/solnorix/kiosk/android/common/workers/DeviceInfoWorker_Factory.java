/*
 * Creates DeviceInfoWorker objects by joining a caller's Context and WorkerParameters with an
 * UpdateDetailedDeviceInfoUseCase and ConfigurationData taken from Providers. get asks both
 * Providers on each call and passes all four values to newInstance, which calls the worker's
 * constructor. The static create method builds the factory from the two Providers, in the same
 * order as the constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.usecase.UpdateDetailedDeviceInfoUseCase;

public final class DeviceInfoWorker_Factory {
  /**
   * Asked for a value once per worker, so the sharing of the use case between workers depends on
   * how this Provider is bound.
   */
  private final Provider<UpdateDetailedDeviceInfoUseCase> updateDetailedDeviceInfoUseCaseProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public DeviceInfoWorker_Factory(
      Provider<UpdateDetailedDeviceInfoUseCase> updateDetailedDeviceInfoUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.updateDetailedDeviceInfoUseCaseProvider = updateDetailedDeviceInfoUseCaseProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  /**
   * Fetches the use case first and the configuration second. If either Provider throws, no worker
   * is made.
   */
  public DeviceInfoWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, updateDetailedDeviceInfoUseCaseProvider.get(), configurationDataProvider.get());
  }

  public static DeviceInfoWorker_Factory create(
      Provider<UpdateDetailedDeviceInfoUseCase> updateDetailedDeviceInfoUseCaseProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new DeviceInfoWorker_Factory(updateDetailedDeviceInfoUseCaseProvider, configurationDataProvider);
  }

  /**
   * Static, so a caller holding all four values can build a worker without going through the
   * Providers.
   */
  public static DeviceInfoWorker newInstance(Context context, WorkerParameters workerParameters,
      UpdateDetailedDeviceInfoUseCase updateDetailedDeviceInfoUseCase,
      ConfigurationData configurationData) {
    return new DeviceInfoWorker(context, workerParameters, updateDetailedDeviceInfoUseCase, configurationData);
  }
}
