/*
 * Declares a single lookup from a string name to an int id.
 */
package registration;

public interface ResourceIdLookup {
	int lookupIdByName(String name);
}
