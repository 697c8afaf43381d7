/*
 * Builds and wires the application's object graph. A root component owns the modules and the
 * objects shared across the whole app, and nested child components cover the retained activity
 * scope, activities, fragments, views, services and view models. Each child keeps references to
 * its parents and calls back into the root for shared objects and factory methods. Shared objects
 * sit behind DoubleCheck-wrapped providers, which build on the first get() and return the cached
 * instance afterwards; every other private factory method builds a new object per call.
 * Id-switched providers send each get() to one factory method, so the ids chosen in initialize
 * must match the switch cases.
 */
package net.solnorix.kiosk.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.resources.StringResource;
import net.solnorix.kiosk.android.common.workers.AppConfigWorker;
import net.solnorix.kiosk.android.common.workers.AppConfigWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.AppConfigWorker_AssistedFactory;
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker;
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker_AssistedFactory;
import net.solnorix.kiosk.android.common.workers.DeviceInfoWorker;
import net.solnorix.kiosk.android.common.workers.DeviceInfoWorker_AssistedFactory;
import net.solnorix.kiosk.android.common.workers.HeartBeatWorker;
import net.solnorix.kiosk.android.common.workers.HeartBeatWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.HeartBeatWorker_AssistedFactory;
import net.solnorix.kiosk.android.common.workers.RegisterWorker;
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher;
import net.solnorix.kiosk.android.common.workers.RegisterWorker_AssistedFactory;
import net.solnorix.kiosk.android.data.database.AppConfigDao;
import net.solnorix.kiosk.android.data.database.AppDatabase;
import net.solnorix.kiosk.android.data.database.RegisterDao;
import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource;
import net.solnorix.kiosk.android.data.datasource.LocationDataSource;
import net.solnorix.kiosk.android.data.datasource.LoginDataSource;
import net.solnorix.kiosk.android.data.datasource.PrefDataSource;
import net.solnorix.kiosk.android.data.repository.AppConfigRepositoryImpl;
import net.solnorix.kiosk.android.data.repository.DefaultAuthRepository;
import net.solnorix.kiosk.android.data.repository.DefaultDeviceInfoRepository;
import net.solnorix.kiosk.android.data.repository.DefaultGenericAuthRepository;
import net.solnorix.kiosk.android.data.repository.DefaultLocalDataRepository;
import net.solnorix.kiosk.android.data.repository.DefaultPersonRepository;
import net.solnorix.kiosk.android.data.repository.DefaultPhotoRegisterRepository;
import net.solnorix.kiosk.android.data.repository.DefaultPreferenceRepository;
import net.solnorix.kiosk.android.data.repository.DefaultRemoteDetailedDeviceInfoRepository;
import net.solnorix.kiosk.android.data.repository.DefaultRemoteDeviceInfoRepository;
import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository;
import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository_Factory;
import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository_MembersInjector;
import net.solnorix.kiosk.android.di.DatabaseModule;
import net.solnorix.kiosk.android.di.DatabaseModule_ProvideAppConfigDaoFactory;
import net.solnorix.kiosk.android.di.DatabaseModule_ProvideAppDatabaseFactory;
import net.solnorix.kiosk.android.di.DatabaseModule_ProvideRegisterDaoFactory;
import net.solnorix.kiosk.android.di.LocationModule;
import net.solnorix.kiosk.android.di.LocationModule_ProvideDefaultLocationDataSourceFactory;
import net.solnorix.kiosk.android.di.NetworkModule;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideBaseUrlInterceptorFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideCustomPropertyInterceptorFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideHttpClientApiExtServiceFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideHttpClientFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideHttpClientParseServerFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideHttpClientSimpleParseServerFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideParseServerInterceptorFactory;
import net.solnorix.kiosk.android.di.NetworkModule_ProvideParseServerNewRegisterInterceptorFactory;
import net.solnorix.kiosk.android.di.ResourceModule;
import net.solnorix.kiosk.android.di.ResourceModule_ProvideStringResourceFactory;
import net.solnorix.kiosk.android.di.SharedPreferencesModule;
import net.solnorix.kiosk.android.di.SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory;
import net.solnorix.kiosk.android.di.SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory;
import net.solnorix.kiosk.android.di.WebSocketModule;
import net.solnorix.kiosk.android.di.WebSocketModule_ProvideDefaultWebSocketDataSourceFactory;
import net.solnorix.kiosk.android.di.WebSocketModule_ProvideDefaultWebsocketRepositoryFactory;
import net.solnorix.kiosk.android.di.WebSocketModule_ProvideRemoteLoginUseCaseFactory;
import net.solnorix.kiosk.android.di.WorkerModule;
import net.solnorix.kiosk.android.di.WorkerModule_ProvideAppConfigWorkerDispatcherFactory;
import net.solnorix.kiosk.android.di.WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory;
import net.solnorix.kiosk.android.di.WorkerModule_ProvideHeartBeatWorkerDispatcherFactory;
import net.solnorix.kiosk.android.di.WorkerModule_ProvideRegisterWorkerDispatcherFactory;
import net.solnorix.kiosk.android.di.login.FirebaseModule;
import net.solnorix.kiosk.android.di.login.FirebaseModule_ProvideLoginFirebaseDatasourceFactory;
import net.solnorix.kiosk.android.domain.manager.CheckImageHashManager;
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository;
import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase;
import net.solnorix.kiosk.android.domain.usecase.ClearCacheUseCase;
import net.solnorix.kiosk.android.domain.usecase.GenericLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetAppConfigUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetCameraSelectorPreferenceUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetCountSavedMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetMarkingTypeUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetPendingMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetRegisteredPerson;
import net.solnorix.kiosk.android.domain.usecase.IsAuthUseCase;
import net.solnorix.kiosk.android.domain.usecase.IsAvailableToMarkingUseCase;
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase;
import net.solnorix.kiosk.android.domain.usecase.LockUseCase;
import net.solnorix.kiosk.android.domain.usecase.LoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase;
import net.solnorix.kiosk.android.domain.usecase.RegisterPhotoUseCase;
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase_MembersInjector;
import net.solnorix.kiosk.android.domain.usecase.SaveCameraSelectorPreferenceUseCase;
import net.solnorix.kiosk.android.domain.usecase.SaveDeviceInfoInRemoteServerUseCase;
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase;
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase_Factory;
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase_MembersInjector;
import net.solnorix.kiosk.android.domain.usecase.SendPinAutoGenerateUseCase;
import net.solnorix.kiosk.android.domain.usecase.SyncLocalDataUseCase;
import net.solnorix.kiosk.android.domain.usecase.SyncMarkingLocalUseCase;
import net.solnorix.kiosk.android.domain.usecase.UnlinkDeviceUseCase;
import net.solnorix.kiosk.android.domain.usecase.UpdateAppConfigUseCase;
import net.solnorix.kiosk.android.domain.usecase.UpdateDetailedDeviceInfoUseCase;
import net.solnorix.kiosk.android.domain.usecase.UpdateDeviceInfoUseCase;
import net.solnorix.kiosk.android.network.ApiExtService;
import net.solnorix.kiosk.android.network.ParseServices;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;
import net.solnorix.kiosk.android.network.interceptor.CustomPropertyInterceptor;
import net.solnorix.kiosk.android.network.interceptor.ParseServerInterceptor;
import net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor;
import net.solnorix.kiosk.android.presentation.LogoutViewModel;
import net.solnorix.kiosk.android.presentation.LogoutViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.common.dialog.SyncLocalMarkingsDialog;
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity;
import net.solnorix.kiosk.android.presentation.common.pin.PinViewModel;
import net.solnorix.kiosk.android.presentation.common.pin.PinViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.home.HomeActivity;
import net.solnorix.kiosk.android.presentation.home.HomeViewModel;
import net.solnorix.kiosk.android.presentation.home.HomeViewModel_Factory;
import net.solnorix.kiosk.android.presentation.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.home.HomeViewModel_MembersInjector;
import net.solnorix.kiosk.android.presentation.login.AuthViewModel;
import net.solnorix.kiosk.android.presentation.login.AuthViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.login.LoginActivity;
import net.solnorix.kiosk.android.presentation.login.LoginStrings;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraActivity;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity_MembersInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.MarkingPointCameraFragment;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.ProcessPointMarkingFragment;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.MarkingPointWithoutContactActivity;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactStrings;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity;
import net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel;
import net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity;
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel;
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterActivity;
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel;
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleActivity;
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel;
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory;
import net.solnorix.kiosk.android.presentation.splash.SplashActivity;
import net.solnorix.kiosk.android.presentation.splash.SplashViewModel;
import net.solnorix.kiosk.android.presentation.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * Root component, created only through Builder.build. Its private factory methods are the single
 * place where each root-level type is assembled. SwitchingProvider cases, the child components,
 * the worker factories and application injection all call these methods instead of constructing
 * objects themselves.
 */
public final class DaggerSiakApplication_HiltComponents_SingletonC extends SiakApplication_HiltComponents.SingletonC {
  /**
   * Module fields are final and set once in the constructor. Builder.build fills in a new default
   * instance for any module left unset, so none of them is null here. Factory methods pass the
   * matching module to its static provide call.
   */
  private final DatabaseModule databaseModule;

  private final ApplicationContextModule applicationContextModule;

  private final SharedPreferencesModule sharedPreferencesModule;

  private final NetworkModule networkModule;

  private final LocationModule locationModule;

  private final WorkerModule workerModule;

  private final WebSocketModule webSocketModule;

  private final FirebaseModule firebaseModule;

  private final ResourceModule resourceModule;

  /**
   * Provider fields are assigned only in initialize. The ones wrapped in DoubleCheck build at most
   * once per component; the five worker assisted-factory providers are left unwrapped, so each of
   * their get() calls returns a new factory object.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<AppConfigDao> provideAppConfigDaoProvider;

  /**
   * Two bindings of the same SharedPreferences type, told apart only by which provider is read:
   * this one is case 3 and the next is case 4. Swapping them would still compile and would hand
   * each reader the other store.
   */
  private Provider<SharedPreferences> provideEncryptedSharedPreferencesProvider;

  private Provider<SharedPreferences> provideWebSocketEncryptedSharedPreferencesProvider;

  /**
   * Two different interceptor types for the Parse clients. This simple one goes into the simple
   * ParseServices and into ApiExtService; the ParseServerInterceptor field below goes only into
   * the full ParseServices client.
   */
  private Provider<SimpleParseServerInterceptor> provideParseServerInterceptorProvider;

  /**
   * A single cached BaseUrlInterceptor, built from AppConfigDao, goes into all four HTTP clients:
   * the three ParseServices variants and ApiExtService.
   */
  private Provider<BaseUrlInterceptor> provideBaseUrlInterceptorProvider;

  /**
   * Three ParseServices providers (ids 5, 13 and 19) share a type and differ only in interceptors.
   * Simple adds SimpleParseServerInterceptor, full adds ParseServerInterceptor, and
   * provideHttpClientProvider carries only the base URL interceptor.
   */
  private Provider<ParseServices> provideHttpClientSimpleParseServerProvider;

  private Provider<AppConfigWorker_AssistedFactory> appConfigWorker_AssistedFactoryProvider;

  private Provider<CustomPropertyInterceptor> provideCustomPropertyInterceptorProvider;

  private Provider<ApiExtService> provideHttpClientApiExtServiceProvider;

  private Provider<RegisterDao> provideRegisterDaoProvider;

  private Provider<CheckImageHashWorker_AssistedFactory> checkImageHashWorker_AssistedFactoryProvider;

  private Provider<ParseServerInterceptor> provideParseServerNewRegisterInterceptorProvider;

  private Provider<ParseServices> provideHttpClientParseServerProvider;

  private Provider<DeviceInfoWorker_AssistedFactory> deviceInfoWorker_AssistedFactoryProvider;

  private Provider<HeartBeatWorker_AssistedFactory> heartBeatWorker_AssistedFactoryProvider;

  private Provider<RegisterWorker_AssistedFactory> registerWorker_AssistedFactoryProvider;

  /**
   * Because DoubleCheck caches the finished object, injectRemoteLoginUseCase runs once, on the
   * first get(). Later readers receive the same instance with its SyncMarkingLocalUseCase already
   * set.
   */
  private Provider<RemoteLoginUseCase> provideRemoteLoginUseCaseProvider;

  private Provider<LoginDataSource> provideLoginFirebaseDatasourceProvider;

  private Provider<ParseServices> provideHttpClientProvider;

  /**
   * Self reference passed to every SwitchingProvider and child builder, so they can call this
   * component's private factory methods and read its module and provider fields.
   */
  private final DaggerSiakApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Private so that Builder.build is the only way in. The module fields must be set before any
   * provider's get() reads them through singletonC. initialize itself calls no factory method, so
   * nothing is built while the constructor runs.
   */
  private DaggerSiakApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      DatabaseModule databaseModuleParam, FirebaseModule firebaseModuleParam,
      LocationModule locationModuleParam, NetworkModule networkModuleParam,
      ResourceModule resourceModuleParam, SharedPreferencesModule sharedPreferencesModuleParam,
      WebSocketModule webSocketModuleParam, WorkerModule workerModuleParam) {
    this.databaseModule = databaseModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.sharedPreferencesModule = sharedPreferencesModuleParam;
    this.networkModule = networkModuleParam;
    this.locationModule = locationModuleParam;
    this.workerModule = workerModuleParam;
    this.webSocketModule = webSocketModuleParam;
    this.firebaseModule = firebaseModuleParam;
    this.resourceModule = resourceModuleParam;
    initialize(applicationContextModuleParam, databaseModuleParam, firebaseModuleParam, locationModuleParam, networkModuleParam, resourceModuleParam, sharedPreferencesModuleParam, webSocketModuleParam, workerModuleParam);

  }

  /**
   * Entry point. The returned Builder must be given an applicationContextModule before build();
   * every other module is optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reached through provideAppDatabaseProvider (case 2), whose DoubleCheck wrapper keeps the
   * result. Both DAO methods read the database from that provider rather than calling this method,
   * so they work on the same instance.
   */
  private AppDatabase appDatabase() {
    return DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The DAO is cached by case 1. It feeds BaseUrlInterceptor and every AppConfigRepositoryImpl, so
   * all of them read through one DAO over the shared database.
   */
  private AppConfigDao appConfigDao() {
    return DatabaseModule_ProvideAppConfigDaoFactory.provideAppConfigDao(databaseModule, provideAppDatabaseProvider.get());
  }

  /**
   * Read only by case 3. ConfigurationData, PrefDataSource, DefaultLocalDataRepository and
   * RegisterWorker all receive this cached store.
   */
  private SharedPreferences sharedPreferences() {
    return SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory.provideEncryptedSharedPreferences(sharedPreferencesModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Read only by case 4. Its one consumer is ConfigurationData, as the second constructor
   * argument.
   */
  private SharedPreferences webSocketPreferences() {
    return SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory.provideWebSocketEncryptedSharedPreferences(sharedPreferencesModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped, so every caller gets a new ConfigurationData. Each one wraps the same two cached
   * SharedPreferences objects, so anything kept in those preferences is seen by all of them.
   */
  private ConfigurationData configurationData() {
    return new ConfigurationData(provideEncryptedSharedPreferencesProvider.get(), provideWebSocketEncryptedSharedPreferencesProvider.get());
  }

  /**
   * Case 6 caches the interceptor, so this method and the ConfigurationData it builds run only
   * once per component.
   */
  private SimpleParseServerInterceptor simpleParseServerInterceptor() {
    return NetworkModule_ProvideParseServerInterceptorFactory.provideParseServerInterceptor(networkModule, configurationData());
  }

  /**
   * Case 7 caches the result, so the interceptor is built only once. It gets the AppConfigDao from
   * its provider, which opens the database on the first call if nothing has done so yet.
   */
  private BaseUrlInterceptor baseUrlInterceptor() {
    return NetworkModule_ProvideBaseUrlInterceptorFactory.provideBaseUrlInterceptor(networkModule, provideAppConfigDaoProvider.get());
  }

  /**
   * Takes both interceptors from their cached providers, so this client shares them with
   * ApiExtService; case 5 then caches the client itself.
   */
  private ParseServices simpleParseServices() {
    return NetworkModule_ProvideHttpClientSimpleParseServerFactory.provideHttpClientSimpleParseServer(networkModule, provideParseServerInterceptorProvider.get(), provideBaseUrlInterceptorProvider.get());
  }

  /**
   * Unscoped: each call builds a new repository over the shared AppConfigDao and simple
   * ParseServices. Update, local data, remote marking, device info, auth, cache, config-read,
   * availability and sync-dialog paths each receive their own instance.
   */
  private AppConfigRepositoryImpl appConfigRepositoryImpl() {
    return new AppConfigRepositoryImpl(provideAppConfigDaoProvider.get(), configurationData(), provideHttpClientSimpleParseServerProvider.get());
  }

  /**
   * A new use case per call, wrapping a new repository. AppConfigWorker and HomeViewModel each get
   * one.
   */
  private UpdateAppConfigUseCase updateAppConfigUseCase() {
    return new UpdateAppConfigUseCase(appConfigRepositoryImpl());
  }

  /**
   * Context and WorkerParameters come from the assisted factory's caller when the worker is
   * created. The use case and ConfigurationData are rebuilt for each worker, while the DAO, client
   * and preferences under them are the cached ones.
   */
  private AppConfigWorker appConfigWorker(Context context, WorkerParameters workerParameters) {
    return new AppConfigWorker(context, workerParameters, updateAppConfigUseCase(), configurationData());
  }

  /**
   * Returns a new anonymous factory on each call. The factory holds no state and hands all
   * building to create, so one factory can turn out any number of workers.
   */
  private AppConfigWorker_AssistedFactory appConfigWorker_AssistedFactory() {
    return new AppConfigWorker_AssistedFactory() {
      @Override
      public AppConfigWorker create(Context context, WorkerParameters workerParameters) {
        return appConfigWorker(context,workerParameters);
      }
    };
  }

  /**
   * Reached only from case 9. It combines the custom property, simple Parse and base URL
   * interceptors, all three taken from cached providers.
   */
  private ApiExtService apiExtService() {
    return NetworkModule_ProvideHttpClientApiExtServiceFactory.provideHttpClientApiExtService(networkModule, provideCustomPropertyInterceptorProvider.get(), provideParseServerInterceptorProvider.get(), provideBaseUrlInterceptorProvider.get());
  }

  /**
   * Uses the same cached database as AppConfigDao. Case 11 caches the DAO for
   * DefaultLocalDataRepository and RemoteMarkingPointRepository.
   */
  private RegisterDao registerDao() {
    return DatabaseModule_ProvideRegisterDaoFactory.provideRegisterDao(databaseModule, provideAppDatabaseProvider.get());
  }

  /**
   * Nothing here caches the result; each call asks LocationModule again, once for every local-data
   * or remote-marking repository being built.
   */
  private LocationDataSource locationDataSource() {
    return LocationModule_ProvideDefaultLocationDataSourceFactory.provideDefaultLocationDataSource(locationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped: the application, every DefaultLocalDataRepository and each
   * ProcessPointMarkingActivity injection make a separate module call.
   */
  private RegisterWorkerDispatcher registerWorkerDispatcher() {
    return WorkerModule_ProvideRegisterWorkerDispatcherFactory.provideRegisterWorkerDispatcher(workerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Builds a new repository per call from eight dependencies. The register DAO, both HTTP clients
   * and the encrypted preferences are cached; ConfigurationData, the location source, the
   * dispatcher and the config repository are new on every call.
   */
  private DefaultLocalDataRepository defaultLocalDataRepository() {
    return new DefaultLocalDataRepository(provideRegisterDaoProvider.get(), configurationData(), provideHttpClientSimpleParseServerProvider.get(), provideHttpClientApiExtServiceProvider.get(), locationDataSource(), provideEncryptedSharedPreferencesProvider.get(), registerWorkerDispatcher(), appConfigRepositoryImpl());
  }

  /**
   * Built in two steps: the factory constructor takes six dependencies, then
   * injectRemoteMarkingPointRepository sets its DefaultLocalDataRepository field. That happens
   * before this method returns, so no caller ever sees the field unset.
   */
  private RemoteMarkingPointRepository remoteMarkingPointRepository() {
    return injectRemoteMarkingPointRepository(RemoteMarkingPointRepository_Factory.newInstance(provideHttpClientSimpleParseServerProvider.get(), provideHttpClientApiExtServiceProvider.get(), configurationData(), provideRegisterDaoProvider.get(), locationDataSource(), appConfigRepositoryImpl()));
  }

  /**
   * Wraps a new RemoteMarkingPointRepository, so each manager, and each CheckImageHashUseCase
   * built on it, runs over its own repository chain.
   */
  private CheckImageHashManager checkImageHashManager() {
    return new CheckImageHashManager(remoteMarkingPointRepository());
  }

  /**
   * Used by CheckImageHashWorker, MarkingsViewModel and SyncLocalMarkingsDialogViewModel. Each
   * gets a separate manager and repository.
   */
  private CheckImageHashUseCase checkImageHashUseCase() {
    return new CheckImageHashUseCase(checkImageHashManager());
  }

  /**
   * Same pattern as the other worker builders: context and parameters arrive through the assisted
   * factory, and the use case chain beneath them is rebuilt for each worker.
   */
  private CheckImageHashWorker checkImageHashWorker(Context context, WorkerParameters workerParameters) {
    return new CheckImageHashWorker(context, workerParameters, checkImageHashUseCase());
  }

  /**
   * Stateless factory like the AppConfigWorker one. It is reached through case 8 and the worker
   * map key for CheckImageHashWorker.
   */
  private CheckImageHashWorker_AssistedFactory checkImageHashWorker_AssistedFactory() {
    return new CheckImageHashWorker_AssistedFactory() {
      @Override
      public CheckImageHashWorker create(Context context, WorkerParameters workerParameters) {
        return checkImageHashWorker(context,workerParameters);
      }
    };
  }

  /**
   * Reached only through case 14, which caches it, so the ConfigurationData built here is made
   * once.
   */
  private ParseServerInterceptor parseServerInterceptor() {
    return NetworkModule_ProvideParseServerNewRegisterInterceptorFactory.provideParseServerNewRegisterInterceptor(networkModule, configurationData());
  }

  /**
   * Cached by case 13. DefaultRemoteDetailedDeviceInfoRepository, DefaultAuthRepository and
   * DefaultRemoteDeviceInfoRepository read this client.
   */
  private ParseServices fullParseServices() {
    return NetworkModule_ProvideHttpClientParseServerFactory.provideHttpClientParseServer(networkModule, provideParseServerNewRegisterInterceptorProvider.get(), provideBaseUrlInterceptorProvider.get());
  }

  /**
   * Built directly from the application context with no module involved. Unscoped, so each
   * repository or use case that asks gets a new instance.
   */
  private DeviceInfoDataSource deviceInfoDataSource() {
    return new DeviceInfoDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Used by DeviceInfoWorker through UpdateDetailedDeviceInfoUseCase, and by
   * DefaultRemoteDeviceInfoRepository in the view model component; each caller gets a new one.
   */
  private DefaultRemoteDetailedDeviceInfoRepository defaultRemoteDetailedDeviceInfoRepository() {
    return new DefaultRemoteDetailedDeviceInfoRepository(provideHttpClientParseServerProvider.get(), deviceInfoDataSource(), configurationData());
  }

  private UpdateDetailedDeviceInfoUseCase updateDetailedDeviceInfoUseCase() {
    return new UpdateDetailedDeviceInfoUseCase(defaultRemoteDetailedDeviceInfoRepository());
  }

  /**
   * The detailed device info chain is rebuilt for each worker. The full Parse client inside it is
   * the cached instance.
   */
  private DeviceInfoWorker deviceInfoWorker(Context context, WorkerParameters workerParameters) {
    return new DeviceInfoWorker(context, workerParameters, updateDetailedDeviceInfoUseCase(), configurationData());
  }

  /**
   * Stateless factory reached through case 12 and the DeviceInfoWorker map key.
   */
  private DeviceInfoWorker_AssistedFactory deviceInfoWorker_AssistedFactory() {
    return new DeviceInfoWorker_AssistedFactory() {
      @Override
      public DeviceInfoWorker create(Context context, WorkerParameters workerParameters) {
        return deviceInfoWorker(context,workerParameters);
      }
    };
  }

  /**
   * Only sendHeartBeatUseCase calls this. It pairs the cached ApiExt client with a new
   * ConfigurationData and AppConfigRepositoryImpl.
   */
  private DefaultDeviceInfoRepository defaultDeviceInfoRepository() {
    return new DefaultDeviceInfoRepository(provideHttpClientApiExtServiceProvider.get(), configurationData(), appConfigRepositoryImpl());
  }

  /**
   * Each count use case gets its own DefaultLocalDataRepository, so the heartbeat use case does
   * not share one with any other caller.
   */
  private GetCountSavedMarkingsUseCase getCountSavedMarkingsUseCase() {
    return new GetCountSavedMarkingsUseCase(defaultLocalDataRepository());
  }

  /**
   * The factory constructor takes the device info repository and data source.
   * injectSendHeartBeatUseCase then sets the saved-markings count use case before the instance is
   * returned. HeartBeatWorker and HomeViewModel each receive a new one.
   */
  private SendHeartBeatUseCase sendHeartBeatUseCase() {
    return injectSendHeartBeatUseCase(SendHeartBeatUseCase_Factory.newInstance(defaultDeviceInfoRepository(), deviceInfoDataSource()));
  }

  /**
   * Like the other workers: runtime context and parameters, plus a heartbeat use case built for
   * this worker only.
   */
  private HeartBeatWorker heartBeatWorker(Context context, WorkerParameters workerParameters) {
    return new HeartBeatWorker(context, workerParameters, sendHeartBeatUseCase(), configurationData());
  }

  /**
   * Stateless factory reached through case 15 and the HeartBeatWorker map key.
   */
  private HeartBeatWorker_AssistedFactory heartBeatWorker_AssistedFactory() {
    return new HeartBeatWorker_AssistedFactory() {
      @Override
      public HeartBeatWorker create(Context context, WorkerParameters workerParameters) {
        return heartBeatWorker(context,workerParameters);
      }
    };
  }

  /**
   * Used by RegisterWorker and injected into HomeViewModel; each gets a separate
   * DefaultLocalDataRepository.
   */
  private SyncLocalDataUseCase syncLocalDataUseCase() {
    return new SyncLocalDataUseCase(defaultLocalDataRepository());
  }

  /**
   * Unlike the other workers, it also takes the encrypted SharedPreferences directly. That is the
   * same cached store its ConfigurationData wraps, so both views of it stay in step.
   */
  private RegisterWorker registerWorker(Context context, WorkerParameters workerParameters) {
    return new RegisterWorker(context, workerParameters, syncLocalDataUseCase(), configurationData(), provideEncryptedSharedPreferencesProvider.get());
  }

  /**
   * Stateless factory reached through case 16 and the RegisterWorker map key.
   */
  private RegisterWorker_AssistedFactory registerWorker_AssistedFactory() {
    return new RegisterWorker_AssistedFactory() {
      @Override
      public RegisterWorker create(Context context, WorkerParameters workerParameters) {
        return registerWorker(context,workerParameters);
      }
    };
  }

  /**
   * Keys are the fully qualified worker class names; a worker whose class name has no key finds no
   * entry here. ImmutableMap.of throws IllegalArgumentException on a repeated key. The raw casts
   * are needed because a Provider of one concrete factory type is not a Provider of the wildcard
   * type under Java generics. To add a worker, add its builder and factory methods, a provider
   * field, a line in initialize, a switch case and an entry here.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("net.solnorix.kiosk.android.common.workers.AppConfigWorker", ((Provider) appConfigWorker_AssistedFactoryProvider), "net.solnorix.kiosk.android.common.workers.CheckImageHashWorker", ((Provider) checkImageHashWorker_AssistedFactoryProvider), "net.solnorix.kiosk.android.common.workers.DeviceInfoWorker", ((Provider) deviceInfoWorker_AssistedFactoryProvider), "net.solnorix.kiosk.android.common.workers.HeartBeatWorker", ((Provider) heartBeatWorker_AssistedFactoryProvider), "net.solnorix.kiosk.android.common.workers.RegisterWorker", ((Provider) registerWorker_AssistedFactoryProvider));
  }

  /**
   * A new map and factory are built per call. The map holds providers, not factories, so each
   * lookup calls get() on an unwrapped provider and receives a new stateless assisted factory.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Unscoped like the register dispatcher: a separate module call on the application context for
   * each caller.
   */
  private HeartBeatWorkerDispatcher heartBeatWorkerDispatcher() {
    return WorkerModule_ProvideHeartBeatWorkerDispatcherFactory.provideHeartBeatWorkerDispatcher(workerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped. Only application injection asks for it.
   */
  private AppConfigWorkerDispatcher appConfigWorkerDispatcher() {
    return WorkerModule_ProvideAppConfigWorkerDispatcherFactory.provideAppConfigWorkerDispatcher(workerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The websocket data source comes from an inline module call rather than a provider, so nothing
   * here caches it. remoteLoginUseCase is the only caller, and that result is cached, so this runs
   * once per component.
   */
  private WebsocketRepository websocketRepository() {
    return WebSocketModule_ProvideDefaultWebsocketRepositoryFactory.provideDefaultWebsocketRepository(webSocketModule, WebSocketModule_ProvideDefaultWebSocketDataSourceFactory.provideDefaultWebSocketDataSource(webSocketModule), configurationData());
  }

  /**
   * Built for RemoteLoginUseCase injection. GetMarkingsUseCase and MarkingPointUseCase are created
   * inline here, each over its own newly built repository.
   */
  private SyncMarkingLocalUseCase syncMarkingLocalUseCase() {
    return new SyncMarkingLocalUseCase(new GetMarkingsUseCase(defaultLocalDataRepository()), new MarkingPointUseCase(remoteMarkingPointRepository()));
  }

  /**
   * Only case 17 reaches this method, so the application and every HomeViewModel and AuthViewModel
   * share one RemoteLoginUseCase. The module builds it, and injectRemoteLoginUseCase then sets its
   * SyncMarkingLocalUseCase.
   */
  private RemoteLoginUseCase remoteLoginUseCase() {
    return injectRemoteLoginUseCase(WebSocketModule_ProvideRemoteLoginUseCaseFactory.provideRemoteLoginUseCase(webSocketModule, websocketRepository(), configurationData()));
  }

  /**
   * Reached through case 18 and cached there. DefaultAuthRepository reads it from that provider on
   * every auth repository it builds.
   */
  private LoginDataSource firebaseLoginDataSource() {
    return FirebaseModule_ProvideLoginFirebaseDatasourceFactory.provideLoginFirebaseDatasource(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Client with only the base URL interceptor, cached by case 19 for DefaultGenericAuthRepository
   * and DefaultRemoteDeviceInfoRepository.
   */
  private ParseServices parseServices() {
    return NetworkModule_ProvideHttpClientFactory.provideHttpClient(networkModule, provideBaseUrlInterceptorProvider.get());
  }

  /**
   * Unscoped. LoginStrings, WithoutContactStrings and MarkingPointViewModel each get the result of
   * a separate module call.
   */
  private StringResource stringResource() {
    return ResourceModule_ProvideStringResourceFactory.provideStringResource(resourceModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unscoped; MarkingPointViewModel calls it on every build.
   */
  private CheckImageHashWorkerDispatcher checkImageHashWorkerDispatcher() {
    return WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory.provideCheckImageHashWorkerDispatcher(workerModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Only wraps providers; no factory method runs here, so the order of these lines does not matter
   * for construction. What matters is that each id matches the case in SwitchingProvider.get that
   * builds the field's type. Because the switch casts unchecked, a wrong id would compile and then
   * fail with ClassCastException where the value is used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final DatabaseModule databaseModuleParam, final FirebaseModule firebaseModuleParam,
      final LocationModule locationModuleParam, final NetworkModule networkModuleParam,
      final ResourceModule resourceModuleParam,
      final SharedPreferencesModule sharedPreferencesModuleParam,
      final WebSocketModule webSocketModuleParam, final WorkerModule workerModuleParam) {
    // Example: provideAppConfigDaoProvider.get() runs case 1, appConfigDao(), which calls
    // provideAppDatabaseProvider.get() and so case 2, building the database once. A later
    // provideRegisterDaoProvider.get() runs case 11 and reuses that cached database.
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 2));
    this.provideAppConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider<AppConfigDao>(singletonC, 1));
    this.provideEncryptedSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 3));
    this.provideWebSocketEncryptedSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 4));
    this.provideParseServerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<SimpleParseServerInterceptor>(singletonC, 6));
    this.provideBaseUrlInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<BaseUrlInterceptor>(singletonC, 7));
    this.provideHttpClientSimpleParseServerProvider = DoubleCheck.provider(new SwitchingProvider<ParseServices>(singletonC, 5));
    // Worker factory providers (ids 0, 8, 12, 15 and 16) are deliberately left unwrapped. Each
    // get() returns a new stateless factory, and the worker map relies on these providers.
    this.appConfigWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 0);
    this.provideCustomPropertyInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<CustomPropertyInterceptor>(singletonC, 10));
    this.provideHttpClientApiExtServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiExtService>(singletonC, 9));
    this.provideRegisterDaoProvider = DoubleCheck.provider(new SwitchingProvider<RegisterDao>(singletonC, 11));
    this.checkImageHashWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 8);
    this.provideParseServerNewRegisterInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ParseServerInterceptor>(singletonC, 14));
    this.provideHttpClientParseServerProvider = DoubleCheck.provider(new SwitchingProvider<ParseServices>(singletonC, 13));
    this.deviceInfoWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 12);
    this.heartBeatWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 15);
    this.registerWorker_AssistedFactoryProvider = new SwitchingProvider<>(singletonC, 16);
    this.provideRemoteLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<RemoteLoginUseCase>(singletonC, 17));
    this.provideLoginFirebaseDatasourceProvider = DoubleCheck.provider(new SwitchingProvider<LoginDataSource>(singletonC, 18));
    this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<ParseServices>(singletonC, 19));
  }

  /**
   * Every call yields a new builder and so a new retained component, each with its own lifecycle
   * provider.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The returned builder needs service(...) before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Delegates to the members method, which sets five fields on the application.
   */
  @Override
  public void injectSiakApplication(SiakApplication siakApplication) {
    injectSiakApplicationMembers(siakApplication);
  }

  /**
   * Field injection after construction. remoteMarkingPointRepository returns the instance only
   * after this call has set the field.
   */
  private RemoteMarkingPointRepository injectRemoteMarkingPointRepository(
      RemoteMarkingPointRepository instance) {
    RemoteMarkingPointRepository_MembersInjector.injectDefaultLocalDataRepository(instance, defaultLocalDataRepository());
    return instance;
  }

  /**
   * Sets the count use case after construction; sendHeartBeatUseCase returns only once this is
   * done.
   */
  private SendHeartBeatUseCase injectSendHeartBeatUseCase(SendHeartBeatUseCase instance) {
    SendHeartBeatUseCase_MembersInjector.injectGetCountSavedMarkingsUseCase(instance, getCountSavedMarkingsUseCase());
    return instance;
  }

  /**
   * Called once per component, through case 17. It attaches the sync use case before DoubleCheck
   * caches the result.
   */
  private RemoteLoginUseCase injectRemoteLoginUseCase(RemoteLoginUseCase instance) {
    RemoteLoginUseCase_MembersInjector.injectSyncMarkingLocalUseCase(instance, syncMarkingLocalUseCase());
    return instance;
  }

  /**
   * Only the remote login use case comes from a cached provider. The worker factory and the three
   * dispatchers are built fresh for this call.
   */
  private SiakApplication injectSiakApplicationMembers(SiakApplication instance) {
    SiakApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    SiakApplication_MembersInjector.injectRegisterWorkerDispatcher(instance, registerWorkerDispatcher());
    SiakApplication_MembersInjector.injectHeartBeatWorkerDispatcher(instance, heartBeatWorkerDispatcher());
    SiakApplication_MembersInjector.injectAppConfigWorkerDispatcher(instance, appConfigWorkerDispatcher());
    SiakApplication_MembersInjector.injectRemoteLoginUseCase(instance, provideRemoteLoginUseCaseProvider.get());
    return instance;
  }

  /**
   * One provider class for all root bindings: the id chooses which factory method get() runs. It
   * keeps the root reference and no value of its own; caching comes only from a DoubleCheck
   * wrapper around it.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerSiakApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Ids 0 to 19 each have a case; any other id ends in AssertionError. Each result is cast to
      // T unchecked, so the caller's declared type must agree with what the case returns.
      switch (id) {
        case 0: // net.solnorix.kiosk.android.common.workers.AppConfigWorker_AssistedFactory 
        return (T) singletonC.appConfigWorker_AssistedFactory();

        case 1: // net.solnorix.kiosk.android.data.database.AppConfigDao 
        return (T) singletonC.appConfigDao();

        case 2: // net.solnorix.kiosk.android.data.database.AppDatabase 
        return (T) singletonC.appDatabase();

        case 3: // android.content.SharedPreferences 
        return (T) singletonC.sharedPreferences();

        case 4: // android.content.SharedPreferences 
        return (T) singletonC.webSocketPreferences();

        case 5: // net.solnorix.kiosk.android.network.ParseServices 
        return (T) singletonC.simpleParseServices();

        case 6: // net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor 
        return (T) singletonC.simpleParseServerInterceptor();

        case 7: // net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor 
        return (T) singletonC.baseUrlInterceptor();

        case 8: // net.solnorix.kiosk.android.common.workers.CheckImageHashWorker_AssistedFactory 
        return (T) singletonC.checkImageHashWorker_AssistedFactory();

        case 9: // net.solnorix.kiosk.android.network.ApiExtService 
        return (T) singletonC.apiExtService();

        // The one case that calls a module method directly instead of a component method. It needs
        // nothing but the module, and its result is cached by the DoubleCheck around id 10.
        case 10: // net.solnorix.kiosk.android.network.interceptor.CustomPropertyInterceptor 
        return (T) NetworkModule_ProvideCustomPropertyInterceptorFactory.provideCustomPropertyInterceptor(singletonC.networkModule);

        case 11: // net.solnorix.kiosk.android.data.database.RegisterDao 
        return (T) singletonC.registerDao();

        case 12: // net.solnorix.kiosk.android.common.workers.DeviceInfoWorker_AssistedFactory 
        return (T) singletonC.deviceInfoWorker_AssistedFactory();

        case 13: // net.solnorix.kiosk.android.network.ParseServices 
        return (T) singletonC.fullParseServices();

        case 14: // net.solnorix.kiosk.android.network.interceptor.ParseServerInterceptor 
        return (T) singletonC.parseServerInterceptor();

        case 15: // net.solnorix.kiosk.android.common.workers.HeartBeatWorker_AssistedFactory 
        return (T) singletonC.heartBeatWorker_AssistedFactory();

        case 16: // net.solnorix.kiosk.android.common.workers.RegisterWorker_AssistedFactory 
        return (T) singletonC.registerWorker_AssistedFactory();

        case 17: // net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase 
        return (T) singletonC.remoteLoginUseCase();

        case 18: // net.solnorix.kiosk.android.data.datasource.LoginDataSource 
        return (T) singletonC.firebaseLoginDataSource();

        case 19: // net.solnorix.kiosk.android.network.ParseServices 
        return (T) singletonC.parseServices();

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no seed value, so build() can run without any setter and always returns a new retained
   * component.
   */
  private static final class ActivityRetainedCBuilder implements SiakApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public SiakApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * service() rejects null with NullPointerException, and build() throws IllegalStateException if
   * service() was never called.
   */
  private static final class ServiceCBuilder implements SiakApplication_HiltComponents.ServiceC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Carries the full parent chain, so the component it builds can reach the root, retained,
   * activity and fragment scopes. view() must be set before build().
   */
  private static final class ViewWithFragmentCBuilder implements SiakApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Made by ActivityCImpl for each request. fragment() must be called with a non-null Fragment
   * first, or build() throws IllegalStateException.
   */
  private static final class FragmentCBuilder implements SiakApplication_HiltComponents.FragmentC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Like the view-with-fragment builder but without a fragment parent: a view attached directly to
   * an activity component.
   */
  private static final class ViewCBuilder implements SiakApplication_HiltComponents.ViewC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Made by the retained component and seeded with an activity. A missing activity fails build()
   * with IllegalStateException.
   */
  private static final class ActivityCBuilder implements SiakApplication_HiltComponents.ActivityC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Requires the SavedStateHandle; build() throws IllegalStateException without it. ActivityCImpl
   * creates a new builder for every factory request and every getViewModelComponentBuilder call.
   */
  private static final class ViewModelCBuilder implements SiakApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SiakApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Activity-scope component. It keeps references to the root and retained components and passes
   * them to the fragment, view and view model builders it creates.
   */
  private static final class ActivityCImpl extends SiakApplication_HiltComponents.ActivityC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The activity inject methods below have empty bodies, except ProcessPointMarkingActivity's,
     * which sets its RegisterWorkerDispatcher. This component sets no fields on the others.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectPinActivity(PinActivity pinActivity) {
    }

    @Override
    public void injectMarkingsActivity(MarkingsActivity markingsActivity) {
    }

    @Override
    public void injectMarkingPointActivity(MarkingPointActivity markingPointActivity) {
    }

    @Override
    public void injectMarkingPointCameraActivity(
        MarkingPointCameraActivity markingPointCameraActivity) {
    }

    @Override
    public void injectProcessPhotoRegisterActivity(
        ProcessPhotoRegisterActivity processPhotoRegisterActivity) {
    }

    @Override
    public void injectSearchPeopleActivity(SearchPeopleActivity searchPeopleActivity) {
    }

    @Override
    public void injectPhotoRegisterActivity(PhotoRegisterActivity photoRegisterActivity) {
    }

    @Override
    public void injectProcessPointMarkingActivity(
        ProcessPointMarkingActivity processPointMarkingActivity) {
      injectProcessPointMarkingActivityMembers(processPointMarkingActivity);
    }

    @Override
    public void injectMarkingPointWithoutContactActivity(
        MarkingPointWithoutContactActivity markingPointWithoutContactActivity) {
    }

    /**
     * Built anew on each call from the application, the full view model key set and a new
     * ViewModelCBuilder tied to this activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Fourteen keys, one for each view model in ViewModelCImpl's map. ImmutableSet.of drops
      // duplicates silently, so a repeated key would shrink the set instead of failing.
      return ImmutableSet.<String>of(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LogoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarkingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MarkingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PinViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProcessPhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder, and so a new view model component once it is built.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built through this builder get this activity component as their parent and share
      // its retained component.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each injection gets a new RegisterWorkerDispatcher from the root's unscoped method.
     */
    private ProcessPointMarkingActivity injectProcessPointMarkingActivityMembers(
        ProcessPointMarkingActivity instance) {
      ProcessPointMarkingActivity_MembersInjector.injectRegisterWorkerDispatcher(instance, singletonC.registerWorkerDispatcher());
      return instance;
    }
  }

  /**
   * Fragment-scope component. Its three inject methods set no fields, and it takes view model
   * factories from its parent activity.
   */
  private static final class FragmentCImpl extends SiakApplication_HiltComponents.FragmentC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectMarkingPointCameraFragment(
        MarkingPointCameraFragment markingPointCameraFragment) {
    }

    @Override
    public void injectProcessPointMarkingFragment(
        ProcessPointMarkingFragment processPointMarkingFragment) {
    }

    @Override
    public void injectSyncLocalMarkingsDialog(SyncLocalMarkingsDialog syncLocalMarkingsDialog) {
    }

    /**
     * Delegates so fragments use the same keys and application as their activity. A new factory is
     * still built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along so views inside the fragment can reach all four
      // ancestor scopes.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds only its ancestors; it has no inject methods and no bindings of its own.
   */
  private static final class ViewCImpl extends SiakApplication_HiltComponents.ViewC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Like ViewCImpl, it holds its ancestors, here including the fragment component, and binds
   * nothing of its own.
   */
  private static final class ViewWithFragmentCImpl extends SiakApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * One instance per ViewModelCBuilder.build(). Its view model providers are not wrapped in
   * DoubleCheck, so each get() builds a new view model with a new use case chain. Only objects
   * cached in the root component are shared across view models.
   */
  private static final class ViewModelCImpl extends SiakApplication_HiltComponents.ViewModelC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LogoutViewModel> logoutViewModelProvider;

    private Provider<MarkingPointCameraViewModel> markingPointCameraViewModelProvider;

    private Provider<MarkingPointViewModel> markingPointViewModelProvider;

    private Provider<MarkingViewModel> markingViewModelProvider;

    private Provider<MarkingsViewModel> markingsViewModelProvider;

    private Provider<PhotoRegisterViewModel> photoRegisterViewModelProvider;

    private Provider<PinViewModel> pinViewModelProvider;

    private Provider<ProcessPhotoRegisterViewModel> processPhotoRegisterViewModelProvider;

    private Provider<SearchPeopleViewModel> searchPeopleViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SyncLocalMarkingsDialogViewModel> syncLocalMarkingsDialogViewModelProvider;

    private Provider<WithoutContactViewModel> withoutContactViewModelProvider;

    private ViewModelCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * A new data source per call over the shared encrypted preferences. Each DefaultAuthRepository
     * and DefaultPreferenceRepository gets its own.
     */
    private PrefDataSource prefDataSource() {
      return new PrefDataSource(singletonC.provideEncryptedSharedPreferencesProvider.get());
    }

    private DefaultAuthRepository defaultAuthRepository() {
      // Takes the cached Firebase login source and the simple and full Parse clients, plus new
      // DeviceInfoDataSource, PrefDataSource and AppConfigRepositoryImpl objects.
      // configurationData() is called twice, so the fifth and last arguments are two separate
      // objects over the same preferences.
      return new DefaultAuthRepository(singletonC.provideLoginFirebaseDatasourceProvider.get(), singletonC.provideHttpClientSimpleParseServerProvider.get(), singletonC.provideHttpClientParseServerProvider.get(), singletonC.deviceInfoDataSource(), singletonC.configurationData(), prefDataSource(), singletonC.appConfigRepositoryImpl(), singletonC.configurationData());
    }

    private LoginUseCase loginUseCase() {
      return new LoginUseCase(defaultAuthRepository());
    }

    /**
     * Combines a detailed device info repository built by the root with the cached plain and full
     * Parse clients.
     */
    private DefaultRemoteDeviceInfoRepository defaultRemoteDeviceInfoRepository() {
      return new DefaultRemoteDeviceInfoRepository(singletonC.defaultRemoteDetailedDeviceInfoRepository(), singletonC.provideHttpClientProvider.get(), singletonC.provideHttpClientParseServerProvider.get(), singletonC.deviceInfoDataSource(), singletonC.configurationData());
    }

    private UpdateDeviceInfoUseCase updateDeviceInfoUseCase() {
      return new UpdateDeviceInfoUseCase(defaultRemoteDeviceInfoRepository());
    }

    /**
     * Needs only the plain client that carries the base URL interceptor.
     */
    private DefaultGenericAuthRepository defaultGenericAuthRepository() {
      return new DefaultGenericAuthRepository(singletonC.provideHttpClientProvider.get());
    }

    private GenericLoginUseCase genericLoginUseCase() {
      return new GenericLoginUseCase(defaultGenericAuthRepository());
    }

    private SaveDeviceInfoInRemoteServerUseCase saveDeviceInfoInRemoteServerUseCase() {
      return new SaveDeviceInfoInRemoteServerUseCase(defaultRemoteDeviceInfoRepository());
    }

    private LoginStrings loginStrings() {
      return new LoginStrings(singletonC.stringResource());
    }

    /**
     * Four use cases and LoginStrings are built new for each view model. The remote login use case
     * is the root's cached instance.
     */
    private AuthViewModel authViewModel() {
      return new AuthViewModel(loginUseCase(), updateDeviceInfoUseCase(), genericLoginUseCase(), saveDeviceInfoInRemoteServerUseCase(), singletonC.provideRemoteLoginUseCaseProvider.get(), loginStrings());
    }

    /**
     * Each call wraps a new DefaultAuthRepository, so LogoutViewModel and HomeViewModel each build
     * their own.
     */
    private UnlinkDeviceUseCase unlinkDeviceUseCase() {
      return new UnlinkDeviceUseCase(defaultAuthRepository());
    }

    /**
     * The factory constructor receives the unlink, update-config and heartbeat use cases.
     * injectHomeViewModel then sets two more before the provider returns the view model.
     */
    private HomeViewModel homeViewModel() {
      return injectHomeViewModel(HomeViewModel_Factory.newInstance(unlinkDeviceUseCase(), singletonC.updateAppConfigUseCase(), singletonC.sendHeartBeatUseCase()));
    }

    /**
     * Each call builds a new AppConfigRepositoryImpl over the shared DAO and client.
     */
    private ClearCacheUseCase clearCacheUseCase() {
      return new ClearCacheUseCase(singletonC.appConfigRepositoryImpl());
    }

    private LogoutViewModel logoutViewModel() {
      return new LogoutViewModel(unlinkDeviceUseCase(), clearCacheUseCase());
    }

    private GetAppConfigUseCase getAppConfigUseCase() {
      return new GetAppConfigUseCase(singletonC.appConfigRepositoryImpl());
    }

    /**
     * The save and get camera selector use cases receive separate ConfigurationData objects. They
     * see the same values through the shared preferences behind them.
     */
    private SaveCameraSelectorPreferenceUseCase saveCameraSelectorPreferenceUseCase() {
      return new SaveCameraSelectorPreferenceUseCase(singletonC.configurationData());
    }

    private GetCameraSelectorPreferenceUseCase getCameraSelectorPreferenceUseCase() {
      return new GetCameraSelectorPreferenceUseCase(singletonC.configurationData());
    }

    private MarkingPointCameraViewModel markingPointCameraViewModel() {
      return new MarkingPointCameraViewModel(getAppConfigUseCase(), saveCameraSelectorPreferenceUseCase(), getCameraSelectorPreferenceUseCase());
    }

    /**
     * Each call builds a new RemoteMarkingPointRepository, with its own injected local data
     * repository.
     */
    private MarkingPointUseCase markingPointUseCase() {
      return new MarkingPointUseCase(singletonC.remoteMarkingPointRepository());
    }

    private MarkingPointViewModel markingPointViewModel() {
      // The StringResource and the image hash dispatcher are both unscoped and made for this view
      // model.
      return new MarkingPointViewModel(markingPointUseCase(), singletonC.stringResource(), singletonC.checkImageHashWorkerDispatcher());
    }

    /**
     * IsHomeLockedUseCase, LockUseCase and GetMarkingTypeUseCase each get a separate repository
     * and PrefDataSource, all over the same preferences.
     */
    private DefaultPreferenceRepository defaultPreferenceRepository() {
      return new DefaultPreferenceRepository(prefDataSource());
    }

    private IsHomeLockedUseCase isHomeLockedUseCase() {
      return new IsHomeLockedUseCase(defaultPreferenceRepository());
    }

    private LockUseCase lockUseCase() {
      return new LockUseCase(defaultPreferenceRepository());
    }

    private SendPinAutoGenerateUseCase sendPinAutoGenerateUseCase() {
      return new SendPinAutoGenerateUseCase(defaultRemoteDeviceInfoRepository());
    }

    /**
     * Receives three repositories built independently by the root. The local data repository here
     * is a different object from the one inside the remote marking point repository.
     */
    private IsAvailableToMarkingUseCase isAvailableToMarkingUseCase() {
      return new IsAvailableToMarkingUseCase(singletonC.defaultLocalDataRepository(), singletonC.appConfigRepositoryImpl(), singletonC.remoteMarkingPointRepository());
    }

    private MarkingViewModel markingViewModel() {
      // Built from four new use cases, with no shared state beyond the root's cached objects.
      return new MarkingViewModel(isHomeLockedUseCase(), lockUseCase(), sendPinAutoGenerateUseCase(), isAvailableToMarkingUseCase());
    }

    private GetMarkingsUseCase getMarkingsUseCase() {
      return new GetMarkingsUseCase(singletonC.defaultLocalDataRepository());
    }

    private GetPendingMarkingsUseCase getPendingMarkingsUseCase() {
      return new GetPendingMarkingsUseCase(singletonC.defaultLocalDataRepository());
    }

    /**
     * MarkingPointUseCase and CheckImageHashUseCase each build their own
     * RemoteMarkingPointRepository.
     */
    private MarkingsViewModel markingsViewModel() {
      return new MarkingsViewModel(getMarkingsUseCase(), getPendingMarkingsUseCase(), markingPointUseCase(), singletonC.checkImageHashUseCase());
    }

    private DefaultPhotoRegisterRepository defaultPhotoRegisterRepository() {
      // Uses only the cached simple Parse client. Both photo register view models get separate
      // repositories over it.
      return new DefaultPhotoRegisterRepository(singletonC.provideHttpClientSimpleParseServerProvider.get());
    }

    private RegisterPhotoUseCase registerPhotoUseCase() {
      return new RegisterPhotoUseCase(defaultPhotoRegisterRepository());
    }

    private PhotoRegisterViewModel photoRegisterViewModel() {
      return new PhotoRegisterViewModel(registerPhotoUseCase());
    }

    private PinViewModel pinViewModel() {
      // PinViewModel and MarkingViewModel each hold a different LockUseCase, backed by the same
      // stored preferences.
      return new PinViewModel(lockUseCase());
    }

    private ProcessPhotoRegisterViewModel processPhotoRegisterViewModel() {
      return new ProcessPhotoRegisterViewModel(registerPhotoUseCase());
    }

    private DefaultPersonRepository defaultPersonRepository() {
      // Uses only the cached simple Parse client, like the photo register repository.
      return new DefaultPersonRepository(singletonC.provideHttpClientSimpleParseServerProvider.get());
    }

    private GetRegisteredPerson getRegisteredPerson() {
      return new GetRegisteredPerson(defaultPersonRepository());
    }

    private SearchPeopleViewModel searchPeopleViewModel() {
      return new SearchPeopleViewModel(getRegisteredPerson());
    }

    private IsAuthUseCase isAuthUseCase() {
      return new IsAuthUseCase(defaultAuthRepository());
    }

    private GetMarkingTypeUseCase getMarkingTypeUseCase() {
      return new GetMarkingTypeUseCase(defaultPreferenceRepository());
    }

    private SplashViewModel splashViewModel() {
      // Three use cases, two of them over separate preference repositories and one over a new auth
      // repository.
      return new SplashViewModel(isAuthUseCase(), isHomeLockedUseCase(), getMarkingTypeUseCase());
    }

    private SyncLocalMarkingsDialogViewModel syncLocalMarkingsDialogViewModel() {
      // The sync dialog builds its own markings, marking point, image hash and config objects
      // instead of reusing those of any other view model.
      return new SyncLocalMarkingsDialogViewModel(getMarkingsUseCase(), markingPointUseCase(), singletonC.checkImageHashUseCase(), singletonC.appConfigRepositoryImpl());
    }

    private WithoutContactStrings withoutContactStrings() {
      return new WithoutContactStrings(singletonC.stringResource());
    }

    private WithoutContactViewModel withoutContactViewModel() {
      return new WithoutContactViewModel(isHomeLockedUseCase(), withoutContactStrings());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.authViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.logoutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.markingPointCameraViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.markingPointViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.markingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.markingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.photoRegisterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.pinViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.processPhotoRegisterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.searchPeopleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.syncLocalMarkingsDialogViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.withoutContactViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified view model class names and must match the strings in
      // ActivityCImpl.getViewModelKeys. The expected size of 14 is only a sizing hint and equals
      // the number of puts. build() throws IllegalArgumentException on a duplicate key. To add a
      // view model, add a provider field, a line in initialize, a case in SwitchingProvider, a put
      // here and its key in getViewModelKeys.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(14).put("net.solnorix.kiosk.android.presentation.login.AuthViewModel", ((Provider) authViewModelProvider)).put("net.solnorix.kiosk.android.presentation.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("net.solnorix.kiosk.android.presentation.LogoutViewModel", ((Provider) logoutViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel", ((Provider) markingPointCameraViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel", ((Provider) markingPointViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel", ((Provider) markingViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel", ((Provider) markingsViewModelProvider)).put("net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel", ((Provider) photoRegisterViewModelProvider)).put("net.solnorix.kiosk.android.presentation.common.pin.PinViewModel", ((Provider) pinViewModelProvider)).put("net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel", ((Provider) processPhotoRegisterViewModelProvider)).put("net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel", ((Provider) searchPeopleViewModelProvider)).put("net.solnorix.kiosk.android.presentation.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel", ((Provider) syncLocalMarkingsDialogViewModelProvider)).put("net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel", ((Provider) withoutContactViewModelProvider)).build();
    }

    /**
     * Runs after the constructor. The sync use case is new for each view model; the remote login
     * use case is the root's cached one.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectSyncLocalDataUseCase(instance, singletonC.syncLocalDataUseCase());
      HomeViewModel_MembersInjector.injectRemoteLoginUseCase(instance, singletonC.provideRemoteLoginUseCaseProvider.get());
      return instance;
    }

    /**
     * Same id dispatch as the root's provider, but it calls this view model component's factory
     * methods, so it needs the viewModelCImpl reference.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids follow the order of the puts in getHiltViewModelMap. Any other id throws
        // AssertionError.
        switch (id) {
          case 0: // net.solnorix.kiosk.android.presentation.login.AuthViewModel 
          return (T) viewModelCImpl.authViewModel();

          case 1: // net.solnorix.kiosk.android.presentation.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 2: // net.solnorix.kiosk.android.presentation.LogoutViewModel 
          return (T) viewModelCImpl.logoutViewModel();

          case 3: // net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel 
          return (T) viewModelCImpl.markingPointCameraViewModel();

          case 4: // net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel 
          return (T) viewModelCImpl.markingPointViewModel();

          case 5: // net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel 
          return (T) viewModelCImpl.markingViewModel();

          case 6: // net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel 
          return (T) viewModelCImpl.markingsViewModel();

          case 7: // net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel 
          return (T) viewModelCImpl.photoRegisterViewModel();

          case 8: // net.solnorix.kiosk.android.presentation.common.pin.PinViewModel 
          return (T) viewModelCImpl.pinViewModel();

          case 9: // net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel 
          return (T) viewModelCImpl.processPhotoRegisterViewModel();

          case 10: // net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel 
          return (T) viewModelCImpl.searchPeopleViewModel();

          case 11: // net.solnorix.kiosk.android.presentation.splash.SplashViewModel 
          return (T) viewModelCImpl.splashViewModel();

          case 12: // net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel 
          return (T) viewModelCImpl.syncLocalMarkingsDialogViewModel();

          case 13: // net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel 
          return (T) viewModelCImpl.withoutContactViewModel();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component holding one cached ActivityRetainedLifecycle. It passes itself to every
   * ActivityCBuilder it makes, and through those activities to their ViewModelCBuilders.
   */
  private static final class ActivityRetainedCImpl extends SiakApplication_HiltComponents.ActivityRetainedC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // DoubleCheck makes every call on this component return the same lifecycle object.
      return lifecycleProvider.get();
    }

    /**
     * Only id 0 exists; it builds the lifecycle through the library's factory.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no inject methods or bindings. It keeps only the root reference.
   */
  private static final class ServiceCImpl extends SiakApplication_HiltComponents.ServiceC {
    private final DaggerSiakApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerSiakApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Collects modules before the component is built. Every setter rejects null with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private FirebaseModule firebaseModule;

    private LocationModule locationModule;

    private NetworkModule networkModule;

    private ResourceModule resourceModule;

    private SharedPreferencesModule sharedPreferencesModule;

    private WebSocketModule webSocketModule;

    private WorkerModule workerModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * The argument is null-checked and then discarded; no field holds it, and build() never sees
     * it.
     */
    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder resourceModule(ResourceModule resourceModule) {
      this.resourceModule = Preconditions.checkNotNull(resourceModule);
      return this;
    }

    public Builder sharedPreferencesModule(SharedPreferencesModule sharedPreferencesModule) {
      this.sharedPreferencesModule = Preconditions.checkNotNull(sharedPreferencesModule);
      return this;
    }

    public Builder webSocketModule(WebSocketModule webSocketModule) {
      this.webSocketModule = Preconditions.checkNotNull(webSocketModule);
      return this;
    }

    public Builder workerModule(WorkerModule workerModule) {
      this.workerModule = Preconditions.checkNotNull(workerModule);
      return this;
    }

    /**
     * applicationContextModule is the one mandatory module; without it build() throws
     * IllegalStateException. Every other module left unset is replaced by a new default instance.
     * Calling build() twice makes two independent components with separate caches that share the
     * same module objects.
     */
    public SiakApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (resourceModule == null) {
        this.resourceModule = new ResourceModule();
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new SharedPreferencesModule();
      }
      if (webSocketModule == null) {
        this.webSocketModule = new WebSocketModule();
      }
      if (workerModule == null) {
        this.workerModule = new WorkerModule();
      }
      return new DaggerSiakApplication_HiltComponents_SingletonC(applicationContextModule, databaseModule, firebaseModule, locationModule, networkModule, resourceModule, sharedPreferencesModule, webSocketModule, workerModule);
    }
  }
}
