package net.solnorix.kiosk.android.network.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppConfigDao;

public final class BaseUrlInterceptor_Factory implements Factory<BaseUrlInterceptor> {
  private final Provider<AppConfigDao> baseUrlProvider;

  public BaseUrlInterceptor_Factory(Provider<AppConfigDao> baseUrlProvider) {
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public BaseUrlInterceptor get() {
    // Each call builds a new BaseUrlInterceptor and reads the provider again, so this factory
    // never reuses one AppConfigDao across interceptors.
    return newInstance(baseUrlProvider.get());
  }

  public static BaseUrlInterceptor_Factory create(Provider<AppConfigDao> baseUrlProvider) {
    return new BaseUrlInterceptor_Factory(baseUrlProvider);
  }

  public static BaseUrlInterceptor newInstance(AppConfigDao baseUrlProvider) {
    return new BaseUrlInterceptor(baseUrlProvider);
  }
}
