/*
 * On attach the host context is wrapped once and stored, then inject() fills the subclass fields
 * once through a component manager that is built lazily. getContext() returns that stored wrapper,
 * so it is null before the first attach. Injected fields are set only after onAttach has run.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MarkingPointCameraFragment, in the form Hilt's Gradle plugin generates for an
 * AndroidEntryPoint fragment. It is injected on attach, its context and layout inflater are wrapped
 * so that views see the fragment component, and its view models come from HiltViewModelFactory.
 */
public abstract class Hilt_MarkingPointCameraFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Never replaced once set; the check in onAttach(Activity) relies on that.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a thread that skips the lock still sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a repeat attach or an injection that threw never runs it
   * again.
   */
  private boolean injected = false;

  Hilt_MarkingPointCameraFragment() {
    super();
  }

  Hilt_MarkingPointCameraFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // Repeat calls, including ones made through the other overload, leave both steps below as
    // no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the stored wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext() because the overridden getContext() returns this field, which is
      // still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the wrapped inflater can reach this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the inner check stops two threads that both saw null from each creating a
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The casts hold only if this object is a MarkingPointCameraFragment whose component implements
   * that injector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MarkingPointCameraFragment_GeneratedInjector) this.generatedComponent()).injectMarkingPointCameraFragment(UnsafeCasts.<MarkingPointCameraFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the fallback for view models that Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
