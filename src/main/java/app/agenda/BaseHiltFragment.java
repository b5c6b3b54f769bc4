/*
 * Gives a BaseFragment Hilt dependency injection. On each attach, the fragment wraps its host
 * context once in a Hilt context wrapper. It then injects itself by casting the generated
 * component to AgendaFragmentListener and calling attachAgenda with itself cast to AgendaFragment.
 * getContext and the layout inflater both hand out wrapped contexts. The component manager is
 * built lazily under a lock, so all callers share one instance.
 */
package app.agenda;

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

abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Read once, together with the wrapper. When true, getContext still returns the wrapper after
     * the base context has gone null.
     */
    private boolean disableGetContextFix;
    /**
     * volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // A wrapper from an earlier attach is kept and never rebuilt, so it must belong to this
        // same activity or the check below fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapper tied to this fragment
        // rather than the bare activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the superclass factory and falls back on it for view models it
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Both reads use the unwrapped base context. The wrapper is built once and reused by
            // later attaches and getContext calls.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock, because another thread may have created the
                // manager between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Only getComponentManager calls this hook, and at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies only once, on the first attach.
    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before the call, so an attach that re-enters during attachAgenda
            // does not inject a second time.
            this.injected = true;
            ((AgendaFragmentListener) generatedComponent()).attachAgenda((AgendaFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
