/*
 * Supplies AppDatabase by passing the Context from its provider to
 * DatabaseModule.provideAppDatabase and null-checking the result.
 * DatabaseModule_ProvideAppConfigDaoFactory and DatabaseModule_ProvideRegisterDaoFactory both take
 * an AppDatabase provider of this type.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppDatabase;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> applicationContextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, applicationContextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> applicationContextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, applicationContextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance,
      Context applicationContext) {
    // Each get() call reaches the module method. Whether that opens a new database or returns a
    // shared one is decided by the module and the binding's scope, not here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(applicationContext));
  }
}
