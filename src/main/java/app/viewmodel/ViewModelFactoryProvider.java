/*
 * Builds ViewModel factories for an activity or fragment. It looks up an entry point on the host's
 * component and wraps the supplied default factory. The entry point supplies a Factory that holds
 * a factory map and a ComponentBuilder. Each create call returns a new ViewModelFactoryWrapper
 * built from that map, the delegate factory and the builder.
 */
package app.viewmodel;

import androidx.activity.p_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.component2.ComponentHolderUnwrapper;

import builders.ComponentBuilder;

import java.util.Map;

import preconditions.Preconditions;

public abstract class ViewModelFactoryProvider {
    public static ViewModelProvider.Factory createForActivity(p_2 activity, ViewModelProvider.Factory delegateFactory) {
        // Reads the activity's component as ActivityEntryPoint and passes the activity and
        // delegate to its Factory.
        return ((ActivityEntryPoint) ComponentHolderUnwrapper.unwrapComponent(activity, ActivityEntryPoint.class)).factories().create(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return ((FragmentEntryPoint) ComponentHolderUnwrapper.unwrapComponent(fragment, FragmentEntryPoint.class)).factories().create(fragment, delegateFactory);
    }

    public interface ActivityEntryPoint {
        Factory factories();
    }

    public interface FragmentEntryPoint {
        Factory factories();
    }

    public static final class Factory {
        private final Map factories;

        private final ComponentBuilder delegate;

        Factory(Map map, ComponentBuilder componentBuilder) {
            this.factories = map;
            this.delegate = componentBuilder;
        }

        /**
         * Both create overloads call this, so the host argument does not change the result. The
         * delegate passes through Preconditions.requireObject before it is wrapped.
         */
        private ViewModelProvider.Factory wrap(ViewModelProvider.Factory delegateFactory) {
            return new ViewModelFactoryWrapper(this.factories, (ViewModelProvider.Factory) Preconditions.requireObject(delegateFactory), this.delegate);
        }

        ViewModelProvider.Factory create(p_2 activity, ViewModelProvider.Factory delegateFactory) {
            return wrap(delegateFactory);
        }

        ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
            return wrap(delegateFactory);
        }

	}

}
