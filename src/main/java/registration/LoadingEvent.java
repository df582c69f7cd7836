/*
 * PrePopulationResult singleton; the private constructor makes INSTANCE the only value.
 */
package registration;

public final class LoadingEvent extends PrePopulationResult {
	public static final LoadingEvent INSTANCE = new registration.LoadingEvent();

	private LoadingEvent() {
		super(null);
	}
}
