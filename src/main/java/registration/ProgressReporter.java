package registration;

/**
 * Helper for setting progress.
 */
public interface ProgressReporter {
	/**
	 * stepNumber may be null. instant is passed through unchanged.
	 */
	void setProgress(int taskNumber, Integer stepNumber, boolean instant);

	// Applies Kotlin default arguments: bit 2 of the mask resets stepNumber to null.
	static void setProgress$default(registration.ProgressReporter reporter, int taskNumber, Integer stepNumber, boolean instant, int mask, Object handler) {
		// A non-null handler marks a super call, which cannot use default arguments, so the call
		// throws.
		if (handler != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setProgress");
		} else {
			if ((mask & 2) != 0) {
				stepNumber = null;
			}

			reporter.setProgress(taskNumber, stepNumber, instant);
		}
	}
}
