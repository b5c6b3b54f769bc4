package calendar.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import calendar.ui.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragmentcontext.ContextChecks;

import hiltfactories.HiltViewModelFactories;

import injection.ComponentProvider;
import injection.InjectorFactory;
import injection.Preconditions;

// 管理fragment的injection的實作
abstract class BaseHiltFragment extends BaseFragment implements ComponentProvider {
    private ContextWrapper componentContext;
    final private Object componentLock;
    private volatile FragmentComponentManager componentManager;
    private boolean hasParentContext;
    private boolean injected;

    BaseHiltFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Built only once. Later calls keep the first wrapper even if the base context changes.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.K(), this);
            this.hasParentContext = ContextChecks.isGetContextFixDisabled(super.K());
        }
    }

    @Override
    public void F0(Activity activity) {
        super.F0(activity);
        // The wrapper is tied to one activity. Attaching again to a different activity fails here
        // rather than keeping stale bindings.
        Preconditions.checkState((this.componentContext == null) || FragmentComponentManager.findActivity(this.componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void G0(Context context) {
        super.G0(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public Context K() {
        // With no base context and hasParentContext false, this returns null instead of a wrapper.
        if ((super.K() == null) && (!this.hasParentContext)) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater S0(Bundle bundle) {
        LayoutInflater inflater = super.S0(bundle);
        // Views inflated here get a context that resolves to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory n() {
        return HiltViewModelFactories.getFragmentFactory(this, super.n());
    }

    /**
     * Double-checked locking. Because componentManager is volatile, the second null check under
     * componentLock creates only one manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both attach paths call this. The flag is set before injecting, so injection runs once and a
     * failed inject is not retried.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent must implement FragmentInjector, or this cast throws
            // ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.inject((SearchFragment) InjectorFactory.cast(this));
        }
    }
}
