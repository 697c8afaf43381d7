/*
 * Dagger factory for the web socket SharedPreferences. get() resolves a Context through the
 * provider and passes it with the module to the static provideWebSocketEncryptedSharedPreferences,
 * which calls the module method. create() builds the factory from the module and provider.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the encrypted "web_socket_local_data" SharedPreferences from the application Context.
 */
public final class SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  /**
   * Read on every get() rather than at construction, so creating the factory needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideWebSocketEncryptedSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory create(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideWebSocketEncryptedSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Static, so the component can call it with a Context it already holds, without an instance of
   * this factory.
   */
  public static SharedPreferences provideWebSocketEncryptedSharedPreferences(SharedPreferencesModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebSocketEncryptedSharedPreferences(context));
  }
}
