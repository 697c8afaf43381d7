/*
 * Dagger factory for a SharedPreferences binding. get() draws a Context from the provider and
 * passes it with the module to the static provideEncryptedSharedPreferences, which calls the
 * module method. create() assembles the factory from the module and provider.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the encrypted "local_data" SharedPreferences from the application Context.
 */
public final class SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  /**
   * Looked up on each get(), so no Context is captured when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call reaches the module again, so any caching is up to the component, not this class.
    return provideEncryptedSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory create(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideEncryptedSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(SharedPreferencesModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedSharedPreferences(context));
  }
}
