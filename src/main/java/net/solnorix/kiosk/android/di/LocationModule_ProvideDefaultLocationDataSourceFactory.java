/*
 * Supplies LocationDataSource by handing the Context from its provider to
 * LocationModule.provideDefaultLocationDataSource and rejecting a null result. The declared return
 * type is the LocationDataSource interface, so callers see only that type, whatever the module
 * builds.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.LocationDataSource;

public final class LocationModule_ProvideDefaultLocationDataSourceFactory implements Factory<LocationDataSource> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideDefaultLocationDataSourceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDataSource get() {
    // The context is fetched on each call, so the factory holds no Context apart from its
    // provider.
    return provideDefaultLocationDataSource(module, contextProvider.get());
  }

  public static LocationModule_ProvideDefaultLocationDataSourceFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideDefaultLocationDataSourceFactory(module, contextProvider);
  }

  public static LocationDataSource provideDefaultLocationDataSource(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultLocationDataSource(context));
  }
}
