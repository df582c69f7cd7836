/*
 * Implements the empty Resolvable interface and adds no state or behaviour of its own.
 */
package app.channel;

public final class NoOpResolvable implements Resolvable {
}
