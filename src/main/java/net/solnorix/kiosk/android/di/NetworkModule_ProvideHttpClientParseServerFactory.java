/*
 * Supplies ParseServices by taking a ParseServerInterceptor and the BaseUrlInterceptor from their
 * providers and passing both to NetworkModule.provideHttpClientParseServer. ParseServices is the
 * type that DefaultRemoteDeviceInfoRepository_Factory requests twice and
 * RemoteMarkingPointRepository_Factory requests once.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.network.ParseServices;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;
import net.solnorix.kiosk.android.network.interceptor.ParseServerInterceptor;

public final class NetworkModule_ProvideHttpClientParseServerFactory implements Factory<ParseServices> {
  private final NetworkModule module;

  /**
   * Holds the ParseServerInterceptor source. Its value is the first argument to the module method,
   * ahead of the base-URL interceptor.
   */
  private final Provider<ParseServerInterceptor> interceptorProvider;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public NetworkModule_ProvideHttpClientParseServerFactory(NetworkModule module,
      Provider<ParseServerInterceptor> interceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public ParseServices get() {
    return provideHttpClientParseServer(module, interceptorProvider.get(), baseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientParseServerFactory create(NetworkModule module,
      Provider<ParseServerInterceptor> interceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientParseServerFactory(module, interceptorProvider, baseUrlInterceptorProvider);
  }

  public static ParseServices provideHttpClientParseServer(NetworkModule instance,
      ParseServerInterceptor interceptor, BaseUrlInterceptor baseUrlInterceptor) {
    // The module builds the service, and checkNotNullFromProvides turns a null return into an
    // immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientParseServer(interceptor, baseUrlInterceptor));
  }
}
