/*
 * Provides the app configuration DAO. get() asks the AppDatabase provider for a database and
 * passes it to DatabaseModule.provideAppConfigDao.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppConfigDao;
import net.solnorix.kiosk.android.data.database.AppDatabase;

public final class DatabaseModule_ProvideAppConfigDaoFactory implements Factory<AppConfigDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAppConfigDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AppConfigDao get() {
    // A database is requested from its provider on every call, and the module method then derives
    // the DAO from it.
    return provideAppConfigDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAppConfigDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAppConfigDaoFactory(module, appDatabaseProvider);
  }

  public static AppConfigDao provideAppConfigDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigDao(appDatabase));
  }
}
