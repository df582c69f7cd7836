/*
 * Empty interface with no members; NoOpResolvable is an implementation of it that adds nothing.
 */
package app.channel;

public interface Resolvable {

}
