/*
 * Builds a StringResource from a Context that a Provider supplies. get() makes a new instance on
 * every call, while newInstance lets a caller pass a Context directly.
 */
package net.solnorix.kiosk.android.common.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResource_Factory implements Factory<StringResource> {
  private final Provider<Context> contextProvider;

  public StringResource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched anew on each call, and no StringResource is cached here.
   */
  @Override
  public StringResource get() {
    return newInstance(contextProvider.get());
  }

  public static StringResource_Factory create(Provider<Context> contextProvider) {
    return new StringResource_Factory(contextProvider);
  }

  public static StringResource newInstance(Context context) {
    return new StringResource(context);
  }
}
