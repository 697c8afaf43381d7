/*
 * Dagger factory for StringResource. get() takes a Context from its provider and passes it with
 * the module to the static provideStringResource, which calls the module method. create() builds
 * the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.resources.StringResource;

/**
 * Supplies StringResource from the application Context.
 */
public final class ResourceModule_ProvideStringResourceFactory implements Factory<StringResource> {
  private final ResourceModule module;

  /**
   * The Context comes from this provider on every get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ResourceModule_ProvideStringResourceFactory(ResourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringResource get() {
    return provideStringResource(module, contextProvider.get());
  }

  public static ResourceModule_ProvideStringResourceFactory create(ResourceModule module,
      Provider<Context> contextProvider) {
    return new ResourceModule_ProvideStringResourceFactory(module, contextProvider);
  }

  /**
   * Static, so the component can call it with a Context it already holds and skip the factory
   * object.
   */
  public static StringResource provideStringResource(ResourceModule instance, Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideStringResource(context));
  }
}
