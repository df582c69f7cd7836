/*
 * Supplies a single identifier string through getIdentifier; how it is produced is left to
 * implementers.
 */
package app.identity;

public interface IdentityProvider {
   String getIdentifier();
}
