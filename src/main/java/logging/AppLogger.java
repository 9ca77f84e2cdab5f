package logging;

import android.util.Log;

/** Formats a message with its arguments and writes it to android.util.Log under the tag AppLogger. */
public final class AppLogger {
    public static final AppLogger logger = new AppLogger();

    public void write(String format, Object... args) {
        Log.i("AppLogger", String.format(format, args));
    }
}
