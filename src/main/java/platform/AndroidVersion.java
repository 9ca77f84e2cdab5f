package platform;

import android.os.Build;

public final class AndroidVersion {
    /** The SDK level of the running system. */
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
