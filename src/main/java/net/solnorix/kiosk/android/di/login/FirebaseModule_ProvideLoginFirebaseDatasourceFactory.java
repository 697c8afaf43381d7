/*
 * Dagger factory for LoginDataSource. get() asks the provider for a Context and passes it with the
 * module to the static provideLoginFirebaseDatasource, which calls the module method. create()
 * builds the factory for the component.
 */
package net.solnorix.kiosk.android.di.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.LoginDataSource;

/**
 * Supplies LoginDataSource from the application Context.
 */
public final class FirebaseModule_ProvideLoginFirebaseDatasourceFactory implements Factory<LoginDataSource> {
  private final FirebaseModule module;

  /**
   * Resolved at each get() rather than held, so the factory is cheap to create.
   */
  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideLoginFirebaseDatasourceFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginDataSource get() {
    return provideLoginFirebaseDatasource(module, contextProvider.get());
  }

  public static FirebaseModule_ProvideLoginFirebaseDatasourceFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideLoginFirebaseDatasourceFactory(module, contextProvider);
  }

  /**
   * Static, so the component can supply an already resolved Context directly.
   */
  public static LoginDataSource provideLoginFirebaseDatasource(FirebaseModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginFirebaseDatasource(context));
  }
}
