/*
 * Logging target keyed by java.util.logging levels, with an optional throwable and a flush.
 */
package logging;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String message);

    void logWithStack(Level level, String message, Throwable throwable);

    void flush();
}
