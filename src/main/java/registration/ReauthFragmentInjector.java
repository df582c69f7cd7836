/*
 * ComponentFragment casts its generated component to this type, then calls inject once.
 */
package registration;

public interface ReauthFragmentInjector {
	void inject(ProfileCreationFragment fragment);
}
