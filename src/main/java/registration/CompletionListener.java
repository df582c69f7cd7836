package registration;

import kotlin.jvm.functions.Function1;

/**
 * Helper to listen for completion.
 */
public interface CompletionListener {
	/**
	 * The listener is a raw Function1, so its argument type is not checked.
	 */
	void setOnCompleted(Function1 listener);
}
