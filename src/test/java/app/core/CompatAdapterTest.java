/*
 * Robolectric tests that pin down how CompatAdapter behaves for each role it plays, among them
 * logging, codecs, DRM, sessions, collections, task continuations, executors and track selection.
 * Log output is read back through ShadowLog by tag, and the Android package manager is driven
 * through its shadow. Most tests use the kind-0 adapter held in the field. The tests that depend
 * on kind build their own adapter with another kind.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.media.MediaDrmException;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;

import app.adapter.TrackSelection;
import codec.CodecInitInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.logging.Level;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import session.DrmRequestParams;
import sessionimpl.DrmSessionImpl;
import trackselection.AdaptiveTrackSelection;
import trackselection.ExoTrackSelection;
import trackselection.TrackDefinition;

@RunWith(RobolectricTestRunner.class)
public class CompatAdapterTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets a fresh kind-0
     * adapter; kind changes what construct and then do.
     */
    private final CompatAdapter adapter = new CompatAdapter(0);

    @Test
    public void logsUnderEventBusByLevel() {
        // OFF comes last, so the check loop below, which stops at priorities.length, never reads
        // an entry for it.
        Level[] levels = {Level.SEVERE, Level.WARNING, Level.INFO, Level.CONFIG, Level.FINE, Level.FINER, Level.OFF};
        for (Level level : levels) {
            adapter.log(level, level.getName());
        }
        adapter.logWithStack(Level.WARNING, "failed", new IllegalStateException("boom"));
        adapter.logWithStack(Level.OFF, "off", new IllegalStateException());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventBus");
        // Expected Android priorities per level: SEVERE 6 (ERROR), WARNING 5 (WARN), INFO 4,
        // CONFIG and FINE both 3 (DEBUG), FINER 2 (VERBOSE); OFF gets none.
        int[] priorities = {6, 5, 4, 3, 3, 2};
        // Six level entries plus one stack entry make seven; had OFF been logged by log or
        // logWithStack, the count would be eight or nine.
        assertEquals(priorities.length + 1, logs.size());
        for (int i = 0; i < priorities.length; i++) {
            assertEquals(levels[i].getName(), logs.get(i).msg);
            assertEquals(priorities[i], logs.get(i).type);
        }
        // The WARNING stack entry follows the six level entries, at index 6.
        ShadowLog.LogItem stack = logs.get(priorities.length);
        assertEquals(5, stack.type);
        // The message is the text, a newline, then the stack trace, which begins with the
        // exception's class and message and then its first frame.
        assertTrue(stack.msg.startsWith("failed\njava.lang.IllegalStateException: boom\n\tat "));
    }

    @Test
    public void configuresAndStartsCodec() throws Exception {
        // A well-formed AAC audio format at 44100 Hz with two channels, so configuration can
        // succeed.
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        // The handle is expected to be a p0_2 with a codec in a_5 and null in b.
        p0_2 handle = (p0_2) adapter.configureCodec(new CodecInitInfo("c2.test.decoder", format, null, null));
        assertNotNull(handle.a_5);
        assertNull(handle.b);
        // The codec comes back already started, so it is stopped before release.
        handle.a_5.stop();
        handle.a_5.release();
        // A null format is expected to fail with NullPointerException.
        assertThrows(NullPointerException.class,
                () -> adapter.configureCodec(new CodecInitInfo("c2.test.decoder", null, null, null)));
    }

    @Test
    public void makesPathAndMapsTrackType() {
        RectF bounds = new RectF();
        // With the arguments 1, 8, 5, 2, the path is expected to cover left 1, top 2, right 5,
        // bottom 8.
        CompatAdapter.makePath(1, 8, 5, 2).computeBounds(bounds, true);
        assertEquals(new RectF(1, 2, 5, 8), bounds);
        // Track type 7 maps to 6, and 6 maps to 3.
        assertEquals(6, adapter.mapTrackType(7));
        assertEquals(3, adapter.mapTrackType(6));
    }

    @Test
    public void readsSignaturesOfInstalledPackage() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = "app.signed";
        info.signatures = new Signature[] {new Signature("0102")};
        // Installs a package with one signature in the shadow PackageManager, so that
        // getSignatures has something to find.
        shadowOf(pm).installPackage(info);
        assertArrayEquals(info.signatures, adapter.getSignatures(pm, "app.signed"));
        // An unknown package name surfaces as NameNotFoundException rather than as null or an
        // empty array.
        assertThrows(PackageManager.NameNotFoundException.class, () -> adapter.getSignatures(pm, "app.missing"));
    }

    @Test
    public void dummyDrmRefusesSessionsAndKeys() {
        // Opening a session fails with MediaDrmException; the other calls tried below fail with
        // IllegalStateException, even for empty or null arguments.
        assertThrows(MediaDrmException.class, adapter::openSession);
        assertThrows(IllegalStateException.class, adapter::getRequest);
        assertThrows(IllegalStateException.class, () -> adapter.signMessage(new byte[0], null));
        assertThrows(IllegalStateException.class, () -> adapter.queryKeyStatus(null, null, 0, null));
        // getVersion still answers, with 1.
        assertEquals(1, adapter.getVersion());
    }

    @Test
    public void createsSessionFromRequest() {
        Context context = RuntimeEnvironment.getApplication();
        // The adapter's kind plays no part here; the request's four values should appear on the
        // session unchanged.
        DrmSessionImpl session = (DrmSessionImpl) adapter.createSession(
                new DrmRequestParams(context, "widevine", null, true));
        // Same instance, not a copy.
        assertSame(context, session.context);
        assertEquals("widevine", session.name);
        assertNull(session.factory);
        assertTrue(session.flag);
    }

    @Test
    public void constructsCollectionByKind() {
        // Kind 7 gives a TreeMap and kind 8 a TreeSet, while the shared kind-0 adapter gives an
        // ArrayList.
        assertTrue(new CompatAdapter(7).construct() instanceof TreeMap);
        assertTrue(new CompatAdapter(8).construct() instanceof TreeSet);
        assertTrue(adapter.construct() instanceof ArrayList);
    }

    @Test
    public void thenChecksTaskResultUnlessKind14() throws Exception {
        // Kind 14 returns null without checking the result, even when the task's result is false.
        assertNull(new CompatAdapter(14).then(new Task(false)));
        // For other kinds a true result passes, and then returns null.
        assertNull(adapter.then(new Task(true)));
        ApiException e = assertThrows(ApiException.class, () -> adapter.then(new Task(false)));
        // The message follows ApiException's "code: text" form, so the status carries code 13 and
        // the text "listener already unregistered".
        assertEquals("13: listener already unregistered", e.getMessage());
    }

    @Test
    public void onFailureLogsException() {
        // The logged text is a fixed prefix followed by the exception's toString, written under
        // the AppLogger tag.
        adapter.onFailure(new RuntimeException("offline"));
        assertEquals("Could not sync active asset packs. java.lang.RuntimeException: offline",
                ShadowLog.getLogsForTag("AppLogger").get(0).msg);
    }

    @Test
    public void logEventWritesOnlyWhenDebugLoggable() {
        // Before the tag is made loggable, logEvent writes nothing.
        adapter.logEvent(new Bundle());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").isEmpty());
        // Once DEBUG is loggable for the tag, one Bundle yields exactly one entry.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        adapter.logEvent(new Bundle());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
    }

    @Test
    public void executorNamesThreadsAndIsReleased() throws Exception {
        // newExecutor returns an Object, which the test expects to be an ExecutorService.
        ExecutorService executor = (ExecutorService) adapter.newExecutor();
        // The first worker thread is named with the counter 0.
        assertEquals("grpc-okhttp-0", executor.submit(() -> Thread.currentThread().getName()).get());
        // releaseExecutor is expected to shut the executor down.
        adapter.releaseExecutor(executor);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void createsFixedAndAdaptiveSelections() {
        MediaFormat format = new MediaFormat();
        // Four definitions: null, one with no indices, one with index 4, and one with indices 1
        // and 3.
        ExoTrackSelection[] selections = adapter.createTrackSelections(new TrackDefinition[] {
                null, new TrackDefinition(format, 2), new TrackDefinition(format, 2, 4), new TrackDefinition(format, 2, 1, 3)});
        assertNull(selections[0]);
        // A definition without track indices yields no selection, just as a null one does.
        assertNull(selections[1]);
        // A single index yields a fixed selection that keeps the definition's type 2.
        AdaptiveTrackSelection fixed = (AdaptiveTrackSelection) selections[2];
        assertArrayEquals(new int[] {4}, fixed.tracks);
        assertEquals(2, fixed.type);
        // Several indices yield an adaptive selection over them in order; its type is not checked,
        // because that constructor sets 0.
        assertArrayEquals(new int[] {1, 3}, ((AdaptiveTrackSelection) selections[3]).tracks);
    }

    @Test
    public void adjustMinDurationRaisesRetainToQualityIncrease() {
        TrackSelection selection = new TrackSelection();
        TrackSelection.adjustMinDuration(selection);
        // The defaults are 10000 and 25000, so the retain duration already meets the floor and
        // stays at 25000.
        assertEquals(25000, selection.minDurationToRetainAfterDiscardMs);
        selection.minDurationToRetainAfterDiscardMs = 5000;
        TrackSelection.adjustMinDuration(selection);
        // At 5000 the retain duration is below 10000, so Math.max raises it to 10000.
        assertEquals(10000, selection.minDurationToRetainAfterDiscardMs);
    }
}
