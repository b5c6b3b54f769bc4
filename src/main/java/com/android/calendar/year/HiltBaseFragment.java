package com.android.calendar.year;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragments.CalendarBaseFragment;

import t2.c_2;

/**
 * Wraps the context in a Hilt component context and injects YearFragment once, on the first
 * attach.
 */
abstract class HiltBaseFragment extends CalendarBaseFragment implements t2.b_2 {

  private ContextWrapper contextWrapper;

  private boolean componentContextReady;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once. componentContextReady is recorded at the same moment.
      contextWrapper = FragmentComponentManager.b(super.K(), this);
      componentContextReady = o2.a_2.a(super.K());
    }
  }

  @Override
  public void F0(Activity activity) {
    super.F0(activity);
    // Reattaching to the same activity passes. A different activity fails this check.
    c_2.c(
        contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void G0(Context context) {
    super.G0(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context K() {
    // Before attach there is no base context. null is returned then unless componentContextReady
    // is set.
    if (super.K() == null && !componentContextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater S0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.S0(savedInstanceState);
    // The clone makes views inflated for this fragment see the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public final Object g() {
    return getComponentManager().g();
  }

  @Override
  public ViewModelProvider.Factory n() {
    return r2.a_2.b(
        this, super.n());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the instance created under the lock visible
    // to other threads.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectOnce() {
    // Repeated attach calls inject only once. g() must return a FragmentInjector or the cast
    // throws.
    if (!injected) {
      injected = true;
      ((FragmentInjector) g())
          .inject((YearFragment) t2.d_2.a(this));
    }
  }


}
