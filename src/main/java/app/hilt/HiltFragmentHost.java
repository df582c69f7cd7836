/*
 * Fragment base that ties a Hilt component to the fragment lifecycle. Each onAttach overload first
 * builds a context wrapper from the host context, then injects the fragment once through the
 * generated component. That component comes from a FragmentComponentManager created lazily under a
 * lock. getContext and onGetLayoutInflater hand out component-aware wrappers instead of the plain
 * context, and the default ViewModel factory is routed through Hilt's fragment factory.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentHost extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   /**
    * Volatile so that the unlocked first check in componentManager sees a fully built manager
    * published by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   /**
    * Copied from FragmentGetContextFix. When true, getContext keeps returning the wrapper even
    * after the host context is gone.
    */
   private boolean contextReady = false;
   private final Object componentLock = new Object();
   /**
    * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to once per
    * instance.
    */
   private boolean injected = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper from an earlier attach must belong to the same activity. Reattaching to a
      // different one fails the state check below.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectIfNeeded();
   }

   HiltFragmentHost(int contentLayoutId) {
      super(contentLayoutId);
   }

   private final void ensureContext() {
      if (this.contextWrapper == null) {
         // Built only on the first call, so the activity check in onAttach(Activity) compares
         // against the first wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Lazily creates the component manager with double-checked locking.
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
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

   protected void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting, so a nested call does not inject twice. The casts
         // need this to be a CloseButtonFragment and the component to be a FragmentInjector, or
         // they throw ClassCastException.
         this.injected = true;
         ((FragmentInjector)this.generatedComponent()).inject((CloseButtonFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      Context context;
      // Returns null only when there is no host context and the flag is false. Otherwise it builds
      // the wrapper if needed and returns it.
      if (super.getContext() == null && !this.contextReady) {
         context = null;
      } else {
         this.ensureContext();
         context = this.contextWrapper;
      }

      return context;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get the component-aware wrapper as their context.
      inflater = inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      return inflater;
   }

}
