package app.component2;

import preconditions.Component;
import preconditions.ValueSupplier;

public abstract class ComponentHolderUnwrapper {
    /**
     * Follows nested ValueSupplier values until it reaches a Component. A null holder throws
     * NullPointerException, and a wrong class throws ClassCastException.
     */
    public static <T> T unwrapComponent(Object obj, Class<T> componentClass) {
        if (obj instanceof Component) {
            return (T) componentClass.cast(obj);
        }
        if (obj instanceof ValueSupplier) {
            return (T) unwrapComponent(((ValueSupplier) obj).getValue(), componentClass);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", obj.getClass(), Component.class, ValueSupplier.class));
    }
}
