/*
 * Coordinates a one-time interrupt of the thread that constructed the object, guarded by an atomic
 * integer state. C passes a job and this object to z1_2.o and keeps the returned handle. x moves
 * an idle state to interrupting, interrupts that thread and marks it interrupted. z ends the
 * arrangement: when idle it disposes the handle, during an interrupt it spins until the interrupt
 * is recorded, and afterwards it clears the calling thread's interrupt flag.
 */
package iw;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.KotlinNothingValueException;

// States: 0 = idle, 1 = handle disposed, 2 = interrupting, 3 = interrupted.
final class a3_2 extends b2_2 {

    private static final AtomicIntegerFieldUpdater g = AtomicIntegerFieldUpdater.newUpdater(
            a3_2.class,
            "_state$volatile"
    );
    private volatile int _state$volatile;
    /**
     * x interrupts this thread, the one that ran the constructor, not the thread that calls x.
     */
    private final Thread e = Thread.currentThread();

    private c1_2 f;

    public a3_2() {
    }

    public final void C(x1_2 job) {
        f = z1_2.o(job, false, this, 1, null);
        while (true) {
            int state = this._state$volatile;
            switch (state) {
                case 0: {
                    // A CAS from 0 to 0 changes nothing, but it confirms the state was still 0
                    // after the handle was stored; if it fails, the loop rereads the state.
                    if (!g.compareAndSet(this, state, 0)) break;
                    return;
                }
                // States 2 and 3 mean x has already started, so C returns without further checks.
                case 2:
                case 3: {
                    return;
                }
                // State 1 lands here, so calling C after z throws IllegalStateException through B.
                default: {
                    B(state);
                    // B always throws, so this line is never reached; it only gives the case a
                    // terminating statement.
                    throw new KotlinNothingValueException();
                }
            }
        }
    }

    @Override
    public boolean w() {
        return true;
    }

    @Override
    public void x(Throwable cause) {
        while (true) {
            int state = this._state$volatile;
            switch (state) {
                case 0: {
                    // Moving to 2 before interrupting lets a concurrent z see an interrupt in
                    // progress and spin until the state becomes 3.
                    if (!g.compareAndSet(this, state, 2)) break;
                    this.e.interrupt();
                    // A plain volatile write is enough here, because only the thread that won the
                    // CAS to 2 can reach this line.
                    this._state$volatile = 3;
                    return;
                }
                // Once the handle is disposed or an interrupt has begun, further calls do nothing,
                // so the thread is interrupted at most once.
                case 1:
                case 2:
                case 3: {
                    return;
                }
                default: {
                    B(state);
                    throw new KotlinNothingValueException();
                }
            }
        }
    }

    public final void z() {
        while (true) {
            int state = this._state$volatile;
            switch (state) {
                case 0: {
                    // After this CAS to 1, any later x returns without interrupting. f can still
                    // be null if C never ran, hence the check.
                    if (!g.compareAndSet(this, state, 1)) break;
                    c1_2 handle = this.f;
                    if (handle != null) {
                        handle.a();
                    }
                    return;
                }
                case 2: {
                    // An interrupt is in progress; wait for it to finish.
                    break;
                }
                case 3: {
                    // This clears the interrupt flag of the calling thread, which is the
                    // interrupted thread only when z runs on thread e.
                    Thread.interrupted();
                    return;
                }
                default: {
                    B(state);
                    throw new KotlinNothingValueException();
                }
            }
        }
    }

    private final Void B(int state) {
        throw new IllegalStateException(new StringBuilder().append("Illegal state ").append(state).toString());
    }
}
