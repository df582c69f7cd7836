package extensions

import android.os.Bundle

/**
 * A Bundle holding each entry of this map as a String extra under its key.
 */
fun Map<String, String>.toBundle(): Bundle = Bundle().apply {
    forEach { (key, value) -> putString(key, value) }
}
