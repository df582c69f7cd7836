/*
 * Single shared CreateAccountState object; the private constructor leaves INSTANCE as the only
 * one.
 */
package registration;

public final class CreateAccountSuccess extends CreateAccountState {
	public static final CreateAccountSuccess INSTANCE = new CreateAccountSuccess();

	private CreateAccountSuccess() {
		super(null);
	}
}
