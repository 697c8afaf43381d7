/*
 * Creates CheckImageHashWorker objects from a caller's Context and WorkerParameters plus a
 * CheckImageHashUseCase taken from a Provider. get fetches the use case on each call and passes
 * all three values to newInstance, which calls the worker's constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase;

public final class CheckImageHashWorker_Factory {
  private final Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider;

  public CheckImageHashWorker_Factory(
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider) {
    this.checkImageHashUseCaseProvider = checkImageHashUseCaseProvider;
  }

  /**
   * The use case is requested once for each worker built, so every call reaches the Provider.
   */
  public CheckImageHashWorker get(Context context, WorkerParameters workerParameters) {
    return newInstance(context, workerParameters, checkImageHashUseCaseProvider.get());
  }

  public static CheckImageHashWorker_Factory create(
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider) {
    return new CheckImageHashWorker_Factory(checkImageHashUseCaseProvider);
  }

  /**
   * Static, so a caller that holds a use case can build a worker without this factory's Provider.
   */
  public static CheckImageHashWorker newInstance(Context context, WorkerParameters workerParameters,
      CheckImageHashUseCase checkImageHashUseCase) {
    return new CheckImageHashWorker(context, workerParameters, checkImageHashUseCase);
  }
}
