/*
 * ComponentFragmentB casts its generated component to this type and passes itself to inject.
 */
package registration;

/**
 * Injects {@link RegistrationConfirmationFlowFragment}.
 */
public interface FragmentInjector {
	void inject(RegistrationConfirmationFlowFragment fragment);
}
