/*
 * Sets five fields on an existing SiakApplication object: a HiltWorkerFactory, three worker
 * dispatchers and a RemoteLoginUseCase. Each value comes from its own Provider held by the
 * injector. injectMembers asks every Provider once per call and passes each result to a static
 * setter that writes the matching field. The static setters can also be called alone to set a
 * single field, so those fields must be visible from this package.
 */
package net.solnorix.kiosk.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.AppConfigWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.HeartBeatWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher;
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;

public final class SiakApplication_MembersInjector implements MembersInjector<SiakApplication> {
  /**
   * Source of the worker factory. get() is called again on every injectMembers call, so whether
   * the same instance is reused depends on how the Provider is bound.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider;

  private final Provider<HeartBeatWorkerDispatcher> heartBeatWorkerDispatcherProvider;

  private final Provider<AppConfigWorkerDispatcher> appConfigWorkerDispatcherProvider;

  private final Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider;

  /**
   * Only stores the five providers. None of them is asked for a value until injectMembers runs, so
   * building the injector creates no dependencies.
   */
  public SiakApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider,
      Provider<HeartBeatWorkerDispatcher> heartBeatWorkerDispatcherProvider,
      Provider<AppConfigWorkerDispatcher> appConfigWorkerDispatcherProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.registerWorkerDispatcherProvider = registerWorkerDispatcherProvider;
    this.heartBeatWorkerDispatcherProvider = heartBeatWorkerDispatcherProvider;
    this.appConfigWorkerDispatcherProvider = appConfigWorkerDispatcherProvider;
    this.remoteLoginUseCaseProvider = remoteLoginUseCaseProvider;
  }

  /**
   * Static entry that builds an injector from the same five providers, in the same order as the
   * constructor.
   */
  public static MembersInjector<SiakApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider,
      Provider<HeartBeatWorkerDispatcher> heartBeatWorkerDispatcherProvider,
      Provider<AppConfigWorkerDispatcher> appConfigWorkerDispatcherProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    return new SiakApplication_MembersInjector(workerFactoryProvider, registerWorkerDispatcherProvider, heartBeatWorkerDispatcherProvider, appConfigWorkerDispatcherProvider, remoteLoginUseCaseProvider);
  }

  /**
   * Fills the fields in a fixed order: worker factory, then the register, heartbeat and app config
   * dispatchers, then the login use case. If a Provider throws, the fields set before it keep
   * their new values and the later fields are left untouched.
   */
  @Override
  public void injectMembers(SiakApplication instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectRegisterWorkerDispatcher(instance, registerWorkerDispatcherProvider.get());
    injectHeartBeatWorkerDispatcher(instance, heartBeatWorkerDispatcherProvider.get());
    injectAppConfigWorkerDispatcher(instance, appConfigWorkerDispatcherProvider.get());
    injectRemoteLoginUseCase(instance, remoteLoginUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectWorkerFactory(SiakApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Like the other setters, this overwrites any value already in the field.
   */
  public static void injectRegisterWorkerDispatcher(SiakApplication instance,
      RegisterWorkerDispatcher registerWorkerDispatcher) {
    instance.registerWorkerDispatcher = registerWorkerDispatcher;
  }

  public static void injectHeartBeatWorkerDispatcher(SiakApplication instance,
      HeartBeatWorkerDispatcher heartBeatWorkerDispatcher) {
    instance.heartBeatWorkerDispatcher = heartBeatWorkerDispatcher;
  }

  public static void injectAppConfigWorkerDispatcher(SiakApplication instance,
      AppConfigWorkerDispatcher appConfigWorkerDispatcher) {
    instance.appConfigWorkerDispatcher = appConfigWorkerDispatcher;
  }

  /**
   * Last field written by injectMembers, so it is set only if every earlier Provider succeeded.
   */
  public static void injectRemoteLoginUseCase(SiakApplication instance,
      RemoteLoginUseCase remoteLoginUseCase) {
    instance.remoteLoginUseCase = remoteLoginUseCase;
  }
}
