/*
 * Property "android_migrateduserid" whose value argument is the given user id string.
 */
package analytics;

public final class MigratedUserIdProperty extends Property {
    public MigratedUserIdProperty(String userId) {
        super("android_migrateduserid", userId);
    }
}
