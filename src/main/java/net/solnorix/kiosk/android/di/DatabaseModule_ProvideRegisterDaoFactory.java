/*
 * Supplies RegisterDao by taking an AppDatabase from its provider and passing it to
 * DatabaseModule.provideRegisterDao. RegisterDao is also the type that
 * RemoteMarkingPointRepository_Factory requests.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.AppDatabase;
import net.solnorix.kiosk.android.data.database.RegisterDao;

public final class DatabaseModule_ProvideRegisterDaoFactory implements Factory<RegisterDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideRegisterDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RegisterDao get() {
    return provideRegisterDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRegisterDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideRegisterDaoFactory(module, appDatabaseProvider);
  }

  public static RegisterDao provideRegisterDao(DatabaseModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides turns a null from the module method into an immediate
    // NullPointerException instead of handing it to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterDao(appDatabase));
  }
}
