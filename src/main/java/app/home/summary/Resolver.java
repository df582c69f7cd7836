/*
 * Declares resolving a RewardsCategory to an untyped result.
 */
package app.home.summary;

public interface Resolver {
        Object resolve(RewardsCategory rewardsCategory);
    }
