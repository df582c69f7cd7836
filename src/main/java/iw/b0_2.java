package iw;

import org.jetbrains.annotations.NotNull;

public abstract class b0_2 {

    // Wraps a failed result into a0_2; a successful value is returned as it is.
    @NotNull
    public static final Object b(@NotNull final Object result) {
        final Throwable exception = mv.t_2.e(result);
        // A successful result is returned as the same object, not a copy.
        return exception == null ? result : new a0_2(exception, false, 2, null);
    }

    // Turns a stored state back into a result, failing with the cause of an a0_2 state.
    @NotNull
    public static final Object a(@NotNull Object state, @NotNull qv.b_2 uCont) {
        if (state instanceof a0_2) {
            final mv.t_2.a_2 companion = mv.t_2.b;
            // The result carries the a0_2 cause as a failure, not as a value.
            return mv.t_2.b(mv.u_2.a(((a0_2) state).a));

        } else {
            return mv.t_2.b(state);
        }
    }

    @NotNull
    public static final Object c(@NotNull final Object result, final l_2 continuation) {
        final Throwable exception = mv.t_2.e(result);
        // Same mapping as b: a null exception returns result unchanged.
        return exception == null ? result : new a0_2(exception, false, 2, null);
    }
}
