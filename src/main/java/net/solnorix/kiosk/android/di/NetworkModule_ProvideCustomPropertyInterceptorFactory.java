/*
 * Supplies CustomPropertyInterceptor straight from NetworkModule.provideCustomPropertyInterceptor.
 * That method takes no dependencies, so the factory holds only the module instance.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solnorix.kiosk.android.network.interceptor.CustomPropertyInterceptor;

public final class NetworkModule_ProvideCustomPropertyInterceptorFactory implements Factory<CustomPropertyInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideCustomPropertyInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CustomPropertyInterceptor get() {
    // The module is called on every get(), so instance sharing depends only on how this binding is
    // scoped.
    return provideCustomPropertyInterceptor(module);
  }

  public static NetworkModule_ProvideCustomPropertyInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCustomPropertyInterceptorFactory(module);
  }

  public static CustomPropertyInterceptor provideCustomPropertyInterceptor(NetworkModule instance) {
    // checkNotNullFromProvides turns a null return into a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPropertyInterceptor());
  }
}
