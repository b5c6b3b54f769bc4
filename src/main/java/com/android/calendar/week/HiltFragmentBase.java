/*
 * Gives the week fragment dependency injection through Hilt. The fragment's context and layout
 * inflater are wrapped so they carry the fragment's component, the component manager is created
 * once on demand, and WeekFragment is injected on its first attach through the
 * WeekFragmentInjector view of that component. getContext and both onAttach overloads go through
 * ensureContextWrapper, so the wrapper and the fix flag are built once per instance.
 */
package com.android.calendar.week;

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

abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    /**
     * Read from the base context at the moment the wrapper is built. When true, getContext keeps
     * returning the wrapper even while detached.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second attach is allowed only to the same activity as the existing wrapper. A
        // different activity fails the check, because the wrapper and the injected objects belong
        // to the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, as the base Fragment does, unless the fix flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see a context tied to this fragment's component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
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
        // Double-checked locking: the volatile field lets the unlocked first read see a manager
        // that another thread has published, and the second check under the lock stops two threads
        // from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, and a fragment can attach more than once, so the
        // flag limits injection to the first time.
        if (!injected) {
            injected = true;
            WeekFragmentInjector injector =
                    ((WeekFragmentInjector) generatedComponent());
            // The explicit cast throws ClassCastException for any subclass that is not a
            // WeekFragment.
            injector.inject((WeekFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
