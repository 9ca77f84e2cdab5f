/*
 * Receives events, each packed as an Android Bundle, through logEvent.
 */
package events;

import android.os.Bundle;

public interface EventSink {
    void logEvent(Bundle event);
}
