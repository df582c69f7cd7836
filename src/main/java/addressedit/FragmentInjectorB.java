/*
 * Injection entry point: HiltFragmentB casts its component to this type and calls inject.
 */
package addressedit;

public abstract interface FragmentInjectorB {
    void inject(EditNameFragment editNameFragment);
}
