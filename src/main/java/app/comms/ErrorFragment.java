/*
 * Stateless singleton whose private constructor passes null to BaseFragment.
 */
package app.comms;

public final class ErrorFragment extends BaseFragment {
    public static final ErrorFragment INSTANCE = new ErrorFragment();

    private ErrorFragment() {
        super(null);
    }
}
