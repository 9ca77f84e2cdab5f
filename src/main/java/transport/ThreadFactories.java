package transport;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadFactories {
    /** Names each new thread by format and a running number, from 0. */
    public static ThreadFactory withNameFormat(String format) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, String.format(format, count.getAndIncrement()));
    }
}
