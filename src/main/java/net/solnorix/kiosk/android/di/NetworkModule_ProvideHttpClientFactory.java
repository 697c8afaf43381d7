/*
 * Dagger binding for ParseServices. On every call, get() takes a BaseUrlInterceptor from its
 * provider and passes it with the module to the static provideHttpClient, which calls the module
 * method. create() and the static method let the component build the factory, or call the module
 * without one.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.network.ParseServices;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;

/**
 * Supplies the plain ParseServices client, which carries only the BaseUrlInterceptor.
 */
public final class NetworkModule_ProvideHttpClientFactory implements Factory<ParseServices> {
  private final NetworkModule module;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    this.module = module;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public ParseServices get() {
    // The provider is asked on each call, so whether the interceptor is shared depends on its
    // binding's scope.
    return provideHttpClient(module, baseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, baseUrlInterceptorProvider);
  }

  public static ParseServices provideHttpClient(NetworkModule instance,
      BaseUrlInterceptor baseUrlInterceptor) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(baseUrlInterceptor));
  }
}
