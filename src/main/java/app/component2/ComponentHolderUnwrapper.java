/*
 * Turns a holder into the requested component type, unwrapping nested managers one level per call
 * until it reaches a component.
 */
package app.component2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentHolderUnwrapper {
    public static <T> T unwrapComponent(Object obj, Class<T> componentClass) {
        if (obj instanceof GeneratedComponent) {
            // If the component is not an instance of componentClass, cast throws
            // ClassCastException.
            return (T) componentClass.cast(obj);
        }
        // A manager whose generatedComponent is itself a manager unwraps again. For a null obj
        // neither check matches, so getClass throws NullPointerException.
        if (obj instanceof GeneratedComponentManager) {
            return (T) unwrapComponent(((GeneratedComponentManager<?>) obj).generatedComponent(), componentClass);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", obj.getClass(), GeneratedComponent.class, GeneratedComponentManager.class));
    }
}
