/*
 * Static entry point that builds a ViewModelFactoryProvider.Factory. The factory keeps the given
 * map and ComponentBuilder references exactly as passed.
 */
package app.viewmodel;

import builders.ComponentBuilder;

import java.util.Map;

import providers.ProviderFactory;

public abstract class ViewModelFactories implements ProviderFactory {
    public static ViewModelFactoryProvider.Factory create(Map map, ComponentBuilder componentBuilder) {
        return new ViewModelFactoryProvider.Factory(map, componentBuilder);
    }

}
