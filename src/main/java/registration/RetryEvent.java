/*
 * PrePopulationResult singleton exposed as INSTANCE; no other instance can be created.
 */
package registration;

public final class RetryEvent extends PrePopulationResult {
	public static final RetryEvent INSTANCE = new RetryEvent();

	private RetryEvent() {
		super(null);
	}
}
