/*
 * Singleton context element that is its own key, so context.get(f3_2.a) finds it; e3_2 relies on
 * this to add the marker only once. fold, get, minusKey and plus all delegate to the default
 * helpers in CoroutineContext.Element.a_2, passing this instance.
 */
package iw;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

final class f3_2 implements CoroutineContext.Element, CoroutineContext.b_2 {
    public static final f3_2 a = new f3_2();

    @Override
    @NotNull
    public CoroutineContext.b_2 getKey() {
        // Since key and element are the same object, and a context holds one element per key, a
        // context contains at most one f3_2.
        return this;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return CoroutineContext.Element.a_2.a(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.b_2 key) {
        return CoroutineContext.Element.a_2.b(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.b_2 key) {
        return CoroutineContext.Element.a_2.c(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.a_2.d(this, context);
    }

    private f3_2() {
    }
}
