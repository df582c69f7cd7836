/*
 * Only instance of this CreateAccountState subtype, held in INSTANCE; the constructor is private.
 */
package registration;

public final class CreateAccountInitial extends registration.CreateAccountState {
	public static final CreateAccountInitial INSTANCE = new registration.CreateAccountInitial();

	private CreateAccountInitial() {
		super(null);
	}
}
