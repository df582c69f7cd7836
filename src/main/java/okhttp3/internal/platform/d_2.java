/*
 * Offers four helpers through the single shared instance a. a() calls ox.c_2.a.b(), then returns
 * a_2.f.a(), or b_2.f.a() when that is null, and throws IllegalStateException naming the running
 * API level when both are null. d(Context) and b() act on c_2.a.e() only when it is an nx.c_2,
 * passing it a Context or reading one back; otherwise d does nothing and b returns null.
 */
package okhttp3.internal.platform;

import android.content.Context;
import android.os.Build;

public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }

    public final okhttp3.internal.platform.c_2 a() {
        ox.c_2.a.b();
        c_2 directPlatform = a_2.f.a();
        if (directPlatform == null) {
            directPlatform = b_2.f.a();
        }
        if (directPlatform != null) {
            return directPlatform;
        }
        int sdk = Build.VERSION.SDK_INT;
        throw new IllegalStateException("Expected Android API level 21+ but was " + sdk);
    }

    /**
     * Always true; takes no input and reads no state.
     */
    public final boolean c() {
        return true;
    }

    public final void d(Context context) {
        c_2 androidPlatform = c_2.a.e();
        nx.c_2 realAndroidPlatform = null;
        if (androidPlatform instanceof nx.c_2) {
            realAndroidPlatform = (nx.c_2) androidPlatform;
        }
        if (realAndroidPlatform != null) {
            realAndroidPlatform.a(context);
        }

    }

    public final Context b() {
        nx.c_2 realAndroidPlatform = null;
        okhttp3.internal.platform.c_2 androidPlatform = okhttp3.internal.platform.c_2.a.e();
        if (androidPlatform instanceof nx.c_2) {
            realAndroidPlatform = (nx.c_2) androidPlatform;
        }
        if (realAndroidPlatform != null) {
            return realAndroidPlatform.b();
        }
        return null;
    }
}
