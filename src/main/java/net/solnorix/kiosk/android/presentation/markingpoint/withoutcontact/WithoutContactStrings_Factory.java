/*
 * Creates WithoutContactStrings for Dagger: get takes a StringResource from its provider and wraps
 * it through the static newInstance constructor call.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.resources.StringResource;

public final class WithoutContactStrings_Factory implements Factory<WithoutContactStrings> {
  private final Provider<StringResource> stringsProvider;

  public WithoutContactStrings_Factory(Provider<StringResource> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public WithoutContactStrings get() {
    return newInstance(stringsProvider.get());
  }

  /**
   * Only stores the provider, so no StringResource is requested until get runs.
   */
  public static WithoutContactStrings_Factory create(Provider<StringResource> stringsProvider) {
    return new WithoutContactStrings_Factory(stringsProvider);
  }

  public static WithoutContactStrings newInstance(StringResource strings) {
    return new WithoutContactStrings(strings);
  }
}
