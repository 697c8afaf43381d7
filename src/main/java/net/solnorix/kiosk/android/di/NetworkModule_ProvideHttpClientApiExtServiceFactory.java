/*
 * Supplies ApiExtService by resolving three interceptors (custom-property, simple Parse server and
 * base URL) and passing them to NetworkModule.provideHttpClientApiExtService, which builds the
 * service. The factory only gathers the interceptors; how they are combined is the module's
 * choice. Because the base-URL interceptor is built from AppConfigDao, obtaining this service also
 * reaches the configuration database.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.network.ApiExtService;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;
import net.solnorix.kiosk.android.network.interceptor.CustomPropertyInterceptor;
import net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor;

public final class NetworkModule_ProvideHttpClientApiExtServiceFactory implements Factory<ApiExtService> {
  private final NetworkModule module;

  private final Provider<CustomPropertyInterceptor> customPropertyInterceptorProvider;

  /**
   * SimpleParseServerInterceptor is a different type from the ParseServerInterceptor used by the
   * ParseServices factory, so the two services are built with different Parse interceptors.
   */
  private final Provider<SimpleParseServerInterceptor> simpleParseServerInterceptorProvider;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public NetworkModule_ProvideHttpClientApiExtServiceFactory(NetworkModule module,
      Provider<CustomPropertyInterceptor> customPropertyInterceptorProvider,
      Provider<SimpleParseServerInterceptor> simpleParseServerInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    this.module = module;
    this.customPropertyInterceptorProvider = customPropertyInterceptorProvider;
    this.simpleParseServerInterceptorProvider = simpleParseServerInterceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public ApiExtService get() {
    // Providers are called in parameter order, and each one is asked again every time get() runs.
    return provideHttpClientApiExtService(module, customPropertyInterceptorProvider.get(), simpleParseServerInterceptorProvider.get(), baseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientApiExtServiceFactory create(NetworkModule module,
      Provider<CustomPropertyInterceptor> customPropertyInterceptorProvider,
      Provider<SimpleParseServerInterceptor> simpleParseServerInterceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientApiExtServiceFactory(module, customPropertyInterceptorProvider, simpleParseServerInterceptorProvider, baseUrlInterceptorProvider);
  }

  public static ApiExtService provideHttpClientApiExtService(NetworkModule instance,
      CustomPropertyInterceptor customPropertyInterceptor,
      SimpleParseServerInterceptor simpleParseServerInterceptor,
      BaseUrlInterceptor baseUrlInterceptor) {
    // The three arguments have distinct types, so an ordering mistake fails to compile. A null
    // service fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientApiExtService(customPropertyInterceptor, simpleParseServerInterceptor, baseUrlInterceptor));
  }
}
