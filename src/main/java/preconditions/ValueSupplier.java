/*
 * Single-method contract whose getValue2 returns an untyped Object.
 */
package preconditions;

public interface ValueSupplier {
    Object getValue2();
}
