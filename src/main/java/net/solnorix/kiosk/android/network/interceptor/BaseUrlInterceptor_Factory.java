/*
 * Builds BaseUrlInterceptor instances for Dagger. The factory stores a provider of AppConfigDao,
 * and on each get it resolves that provider and passes the result to the constructor through
 * newInstance.
 */
package net.solnorix.kiosk.android.network.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppConfigDao;

public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<AppConfigDao> appConfigDaoProvider;

  public BaseUrlInterceptor_Factory(Provider<AppConfigDao> appConfigDaoProvider) {
    this.appConfigDaoProvider = appConfigDaoProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // The provider is asked on every call, so whether the same AppConfigDao is reused depends on
    // how it is bound, not on this factory.
    return newInstance(appConfigDaoProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(Provider<AppConfigDao> appConfigDaoProvider) {
    return new BaseUrlInterceptor_Factory(appConfigDaoProvider);
  }

  public static BaseUrlInterceptor newInstance(AppConfigDao appConfigDao) {
    return new BaseUrlInterceptor(appConfigDao);
  }
}
