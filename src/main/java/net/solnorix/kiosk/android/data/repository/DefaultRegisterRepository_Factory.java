/*
 * Builds DefaultRegisterRepository instances for Dagger: get pulls a ParseServices from the held
 * provider and hands it to newInstance, which calls the constructor directly.
 */
package net.solnorix.kiosk.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.network.ParseServices;

public final class DefaultRegisterRepository_Factory implements Factory<DefaultRegisterRepository> {
  private final Provider<ParseServices> parseServicesProvider;

  public DefaultRegisterRepository_Factory(Provider<ParseServices> parseServicesProvider) {
    this.parseServicesProvider = parseServicesProvider;
  }

  /**
   * Asks the provider again on each call, so whether repositories share a ParseServices depends on
   * that provider's scope, not on this factory.
   */
  @Override
  public DefaultRegisterRepository get() {
    return newInstance(parseServicesProvider.get());
  }

  public static DefaultRegisterRepository_Factory create(
      Provider<ParseServices> parseServicesProvider) {
    return new DefaultRegisterRepository_Factory(parseServicesProvider);
  }

  public static DefaultRegisterRepository newInstance(ParseServices parseServices) {
    return new DefaultRegisterRepository(parseServices);
  }
}
