/*
 * Static wrappers forwarding to android.os.Trace sections and android.util.Log warnings; each
 * beginSection needs a matching endSection on the same thread.
 */
package platform;

import android.util.Log;

public final class Trace {
    public static void beginSection(String name) {
        android.os.Trace.beginSection(name);
    }

    public static void endSection() {
        android.os.Trace.endSection();
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
