/*
 * Supplies Hilt injection to a fragment: on attach it wraps the host context in a component-aware
 * wrapper, builds the fragment component once and injects the fragment as a MonthFragment.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt's helpers,
 * so views and ViewModels made from this fragment are tied to its component manager. That manager
 * is created lazily and shared through getComponentManager.
 */
package com.android.calendar.newmonth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import calendar.ui.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import monthdata.FragmentComponent;

abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  // Lazily created and should only be accessed from {@link #getComponentManager}.
  private volatile FragmentComponentManager componentManager;

  // Lock for lazily creating the component manager.
  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;
  private boolean disableGetContextFix;

  private boolean injectionDone = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Built only once, so later attaches reuse the first wrapper. disableGetContextFix is set at
      // the same moment.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A second attach is allowed only to the same activity the existing wrapper was built on; a
    // different activity fails the state check.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both overloads call inject, and injectionDone keeps injection to one run per instance even
    // if both are called for the same attach.
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless disableGetContextFix was set. In that case the
    // wrapper built earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initContextWrapper();
    return contextWrapper;
  }

  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a context wrapper that carries this fragment, so views inflated
    // through it can reach the fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {

    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes a manager built by one thread visible to
    // others, and the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects the Fragment if it has not been injected already. */
  protected void inject() {
    if (!injectionDone) {
      // The flag is set before the component call, so a failure there leaves the fragment marked
      // as injected and it is not retried.
      injectionDone = true;
      ((FragmentComponent) generatedComponent()).injectFragment((MonthFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
