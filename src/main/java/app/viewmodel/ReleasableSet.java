/*
 * Set of pending entries tied to a retained lifecycle. close runs a thread check first and then
 * marks the set as released.
 */
package app.viewmodel;

import checks.ThreadChecks;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import retained.LifecycleHandle;
import retained.RetainedLifecycle;

public final class ReleasableSet implements RetainedLifecycle, LifecycleHandle {
    private final Set pending = new HashSet();
    private boolean released = false;

    public void close() {
        ThreadChecks.check();
        // Set before pending is read, so the flag is already true even if handling an entry
        // throws.
        this.released = true;
        Iterator it = pending.iterator();
        if (it.hasNext()) {
            android.support.v4.media.session.b_2.a(it.next());
            throw null;
        }
    }
}
