/*
 * Injection entry point: HiltFragmentA casts its component to this type and calls inject.
 */
package addressedit;

public abstract interface FragmentInjectorA {
    void inject(EditCurrentAddressFragment editCurrentAddressFragment);
}
