/*
 * Supplies the platform context as a new repository built on every call from a fixed JSON object
 * whose platform field is android.
 */
package app.core;

public final class AndroidPlatformInfo implements PlatformInfoSource {

    @Override
    public FingerprintRepository getPlatformContext() {
        return new FingerprintRepository("""
                {
                    "platform":"android"
                }""");
    }
}
