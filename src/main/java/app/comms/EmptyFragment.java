/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance made here.
 */
package app.comms;

public final class EmptyFragment extends BaseFragment {
    public static final EmptyFragment INSTANCE = new EmptyFragment();

    private EmptyFragment() {
        super(null);
    }
}
