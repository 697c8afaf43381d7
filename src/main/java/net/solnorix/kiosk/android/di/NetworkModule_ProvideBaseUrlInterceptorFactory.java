/*
 * Supplies BaseUrlInterceptor, which NetworkModule.provideBaseUrlInterceptor builds from an
 * AppConfigDao taken from its provider. Both HTTP service factories in this package depend on the
 * returned interceptor. The configuration DAO, and through it AppDatabase, must therefore be
 * obtainable before either service can be created.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppConfigDao;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;

public final class NetworkModule_ProvideBaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  private final NetworkModule module;

  private final Provider<AppConfigDao> appConfigDaoProvider;

  public NetworkModule_ProvideBaseUrlInterceptorFactory(NetworkModule module,
      Provider<AppConfigDao> appConfigDaoProvider) {
    this.module = module;
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideBaseUrlInterceptor(module, appConfigDaoProvider.get());
  }

  public static NetworkModule_ProvideBaseUrlInterceptorFactory create(NetworkModule module,
      Provider<AppConfigDao> appConfigDaoProvider) {
    return new NetworkModule_ProvideBaseUrlInterceptorFactory(module, appConfigDaoProvider);
  }

  public static BaseUrlInterceptor provideBaseUrlInterceptor(NetworkModule instance,
      AppConfigDao appConfigDao) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlInterceptor(appConfigDao));
  }
}
