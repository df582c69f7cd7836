/*
 * ComponentFragmentC casts its generated component to this type and injects itself through it.
 */
package registration;

/**
 * Injects {@link PendingSubmissionFragment}.
 */
public interface ProfileFragmentInjector {
	void inject(PendingSubmissionFragment fragment);
}
