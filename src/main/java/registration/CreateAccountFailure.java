/*
 * Sole CreateAccountState value of this type, exposed as INSTANCE; compare by identity.
 */
package registration;

public final class CreateAccountFailure extends CreateAccountState {
	public static final CreateAccountFailure INSTANCE = new registration.CreateAccountFailure();

	private CreateAccountFailure() {
		super(null);
	}
}
