/*
 * Builds LoginStrings objects from a StringResource. The factory keeps one provider. Each get()
 * call fetches a StringResource from that provider and hands it to newInstance, which calls the
 * LoginStrings constructor.
 */
package net.solnorix.kiosk.android.presentation.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.resources.StringResource;

public final class LoginStrings_Factory implements Factory<LoginStrings> {
  private final Provider<StringResource> stringsProvider;

  public LoginStrings_Factory(Provider<StringResource> stringsProvider) {
    this.stringsProvider = stringsProvider;
  }

  @Override
  public LoginStrings get() {
    return newInstance(stringsProvider.get());
  }

  public static LoginStrings_Factory create(Provider<StringResource> stringsProvider) {
    return new LoginStrings_Factory(stringsProvider);
  }

  public static LoginStrings newInstance(StringResource strings) {
    return new LoginStrings(strings);
  }
}
