/*
 * h1_2 subclass whose j2 returns the thread fixed at construction.
 */
package iw;

import org.jetbrains.annotations.NotNull;

public final class f_2 extends h1_2 {
    @NotNull
    private final Thread h;

    protected Thread j2() {
        return this.h;
    }

    public f_2(@NotNull Thread thread) {
        this.h = thread;
    }
}
