/*
 * Dagger factory that builds the ParseServices client needing two interceptors. get() draws one
 * instance from each provider per call. It passes them with the module to the static method,
 * SimpleParseServerInterceptor first and BaseUrlInterceptor second, and that method calls the
 * module. create() wraps the module and both providers for the component.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.network.ParseServices;
import net.solnorix.kiosk.android.network.interceptor.BaseUrlInterceptor;
import net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor;

/**
 * Supplies ParseServices from a SimpleParseServerInterceptor and a BaseUrlInterceptor.
 */
public final class NetworkModule_ProvideHttpClientSimpleParseServerFactory implements Factory<ParseServices> {
  private final NetworkModule module;

  /**
   * Providers are held rather than instances, so nothing is built until get() runs.
   */
  private final Provider<SimpleParseServerInterceptor> interceptorProvider;

  private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

  public NetworkModule_ProvideHttpClientSimpleParseServerFactory(NetworkModule module,
      Provider<SimpleParseServerInterceptor> interceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.baseUrlInterceptorProvider = baseUrlInterceptorProvider;
  }

  @Override
  public ParseServices get() {
    // The interceptor arguments keep the module method's order. The two types differ, so swapping
    // them would not compile.
    return provideHttpClientSimpleParseServer(module, interceptorProvider.get(), baseUrlInterceptorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientSimpleParseServerFactory create(NetworkModule module,
      Provider<SimpleParseServerInterceptor> interceptorProvider,
      Provider<BaseUrlInterceptor> baseUrlInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientSimpleParseServerFactory(module, interceptorProvider, baseUrlInterceptorProvider);
  }

  public static ParseServices provideHttpClientSimpleParseServer(NetworkModule instance,
      SimpleParseServerInterceptor interceptor, BaseUrlInterceptor baseUrlInterceptor) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientSimpleParseServer(interceptor, baseUrlInterceptor));
  }
}
