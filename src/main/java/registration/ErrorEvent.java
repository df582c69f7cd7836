/*
 * PrePopulationResult singleton reached only through INSTANCE; identity comparison is enough.
 */
package registration;

public final class ErrorEvent extends PrePopulationResult {
	public static final ErrorEvent INSTANCE = new ErrorEvent();

	private ErrorEvent() {
		super(null);
	}
}
