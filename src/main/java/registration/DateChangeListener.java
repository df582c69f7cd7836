package registration;

import kotlin.jvm.functions.Function1;

/**
 * Helper to listen on value updates.
 */
public interface DateChangeListener {
	/**
	 * The listener is a raw Function1, so its argument type is not checked at compile time.
	 */
	void setOnValueChanged(Function1 listener);
}
