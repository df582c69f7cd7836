package addressedit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import gv.f_2;

import preconditions.c_2;
import preconditions.d_2;

/**
 * Base fragment that wraps its context and injects the EditNameFragment subclass once, on the
 * first attach.
 */
public abstract class HiltFragmentB extends Fragment implements jv.b_2 {
    private volatile f_2 componentManager;
    private ContextWrapper baseContext = null;
    private boolean contextReady = false;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        // A repeat attach must come from the activity the wrapper was made for. A different
        // activity fails this check.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    HiltFragmentB(int i) {
        super(i);
    }

    private void ensureContext() {
        // The wrapper is created only once, and every later attach reuses it.
        if (this.baseContext == null) {
            this.baseContext = f_2.b(super.getContext(), this);
            this.contextReady = cv.a_2.a(super.getContext());
        }
    }

    public final f_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock keeps concurrent callers from creating two
                // managers. The volatile field publishes the one that was stored.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // This is marked before injecting, so a failed inject is never attempted again.
        this.injected = true;
        ((FragmentInjectorB) n()).inject((EditNameFragment) d_2.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null until attached, unless the ready flag was already set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fv.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // jv.b_2
    public final Object n() {
        return componentManager().n();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }
}
