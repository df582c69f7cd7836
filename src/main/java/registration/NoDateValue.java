/*
 * Field-less NonInstantiableBase singleton, reachable only through INSTANCE, so compare by
 * identity.
 */
package registration;

public final class NoDateValue extends NonInstantiableBase {
	public static final NoDateValue INSTANCE = new registration.NoDateValue();

	private NoDateValue() {
		super(null);
	}
}
