/*
 * Declares a single accessor returning an int number.
 */
package encoding;

public interface NumberProvider {
    int getNumber();
}
