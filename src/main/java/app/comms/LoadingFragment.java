/*
 * Stateless singleton exposed as INSTANCE, built with null for BaseFragment.
 */
package app.comms;

public final class LoadingFragment extends BaseFragment {
    public static final LoadingFragment INSTANCE = new LoadingFragment();

    private LoadingFragment() {
        super(null);
    }
}
