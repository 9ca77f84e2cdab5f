/*
 * Gathers many unrelated callback, plugin and factory interfaces into one class; the int kind,
 * fixed by the constructor, picks the behaviour of construct() and then(). The logging methods
 * turn java.util.logging levels into android.util.Log priorities through toLogPriority and write
 * them under the tag EventBus. configureCodec uses createCodec to build a MediaCodec, then
 * configures and starts it, and releases it on failure. The DRM methods never open a session:
 * openSession throws, the key operations throw IllegalStateException, and the close and release
 * methods do nothing, while createSession passes its request fields on to a DrmSessionImpl.
 * newExecutor and releaseExecutor act as a pair around one cached thread pool.
 */
package app.core;

import app.adapter.TrackSelection;
import app.adapter.TrackSelectionArray;

import codec.CodecCallbacks;
import codec.CodecHandle;
import codec.CodecInitInfo;

import crypto.DrmKeyResult;

import drm.DrmEvent;
import drm.KeyResponse;
import drm.KeyRequest;
import drm.DrmSessionCallback;

import events.EventSink;

import lifecycle.Disposable;

import listener.Listener;

import logging.AppLogger;
import logging.LogSink;

import platform.AndroidVersion;
import platform.Strings;
import platform.Trace;

import results.ResultListener;

import session.DrmPlugin;
import session.DrmRequestParams;
import session.DrmSessionResult;

import sessionimpl.DrmSessionImpl;

import supply.Supplier;

import trackselection.AdaptiveTrackSelection;
import trackselection.ExoTrackSelection;
import trackselection.TrackDefinition;

import transport.EventListener;
import transport.ThreadFactories;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.media.MediaCodec;
import android.media.MediaDrmException;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads_identifier.zzh;
import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

public class CompatAdapter implements
        PurchasesUpdatedListener,
        zzh,
        DrmPlugin,
        zaq,
        EventSink,
        EventListener,
        ResultListener,
        Continuation,
        Supplier,
        Listener,
        DrmSessionCallback,
        CodecCallbacks,
        LogSink,
        OnFailureListener,
        Disposable {
    /**
     * Shared static reference that nothing in this class assigns.
     */
    public static CompatAdapter instance;

    // Selects the behaviour of the methods that switch on it
    public final int kind;

    public CompatAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The fragment is ignored; only kind 18 is kept.
     */
    public CompatAdapter(Fragment fragment) {
        this(18);
    }

    /**
     * The flag is ignored; only kind 25 is kept.
     */
    public CompatAdapter(boolean value) {
        this(25);
    }

    /**
     * Sets kind 21 and looks up the PowerManager through the application context, but neither the
     * context nor the manager is stored.
     */
    public CompatAdapter(Context appContext) {
        this(21);
        appContext.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Looks the codec up by info.codecInfo.name and brackets the creation in a trace section named
     * "createCodec:" plus that name.
     */
    public static MediaCodec createCodec(CodecInitInfo info) throws IOException {
        String codecName = info.codecInfo.name;
        Trace.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Trace.endSection();
        return codec;
    }
    /**
     * Returns a path holding a single straight segment from (x1, y1) to (x2, y2).
     */
    public static Path makePath(float x1, float y1, float x2, float y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Maps Level.intValue to android.util.Log priorities: SEVERE 1000 gives 6 (ERROR), WARNING 900
     * gives 5 (WARN), INFO 800 gives 4, CONFIG 700 or FINE 500 gives 3 (DEBUG), and FINER, FINEST
     * or ALL gives 2 (VERBOSE).
     */
    public static int toLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue >= 800) {
            if (intValue >= 900) {
                return intValue >= 1000 ? Log.ERROR : Log.WARN;
            }
            return Log.INFO;
        }
        if (intValue >= 500) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }

    @Override
    public void logWithStack(Level level, String message, Throwable throwable) {
        // OFF is skipped because its intValue is Integer.MAX_VALUE, which would otherwise map to
        // priority 6.
        if (level != Level.OFF) {
            // The logged text is the message, a newline, and then the stack trace of throwable.
            Log.println(toLogPriority(level), "EventBus",
                    Strings.lineBuilder(message, "\n").append(Log.getStackTraceString(throwable)).toString());
        }
    }

    /**
     * Builds one selection per definition and leaves null or index-free definitions as null; a
     * single index gives a fixed AdaptiveTrackSelection, and several indices give an adaptive one
     * over all of them.
     */
    public ExoTrackSelection[] createTrackSelections(TrackDefinition[] definitions) {
        TrackSelectionArray array = AdaptiveTrackSelection.toSelectionArray(definitions);
        ExoTrackSelection[] selections = new ExoTrackSelection[definitions.length];
        for (int i = 0; i < selections.length; i++) {
            TrackDefinition definition = definitions[i];
            if (definition != null && definition.indices.length != 0) {
                if (definition.indices.length == 1) {
                    // Single Selection
                    selections[i] = new AdaptiveTrackSelection(definition.indices[0], definition.type, definition.format);
                } else {
                    // Multi-Selection
                    // Element i of the array built from all the definitions is cast to
                    // TrackSelection and handed to adjustMinDuration below.
                    TrackSelection selection = (TrackSelection) array.get(i);
                    selections[i] = new AdaptiveTrackSelection(definition.format, definition.indices);
                    long minDurationForQualityIncreaseMs = 10000;
                    long minDurationToRetainAfterDiscardMs = 25000;
                    if (minDurationToRetainAfterDiscardMs < minDurationForQualityIncreaseMs) {
                        Trace.warn("AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least "
                                        + "minDurationForQualityIncreaseMs");
                    }
                    TrackSelection.adjustMinDuration(selection);
                }
            }
        }
        return selections;
    }

    /**
     * Type 7 maps to 6; every other type, including unknown ones, maps to 3.
     */
    public int mapTrackType(int type) {
        return type == 7 ? 6 : 3;
    }

    public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        // NameNotFoundException reaches the caller when the package is not installed.
        PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return packageInfo.signatures;
    }

    @Override
    public int passThrough(int oom_adj) {
        // Returns the argument unchanged.
        return oom_adj;
    }

    @Override
    public void log(Level level, String message) {
        if (level != Level.OFF) {
            Log.println(
                    toLogPriority(level),
                    "EventBus",
                    message);
        }
    }

    @Override
    public CodecHandle configureCodec(CodecInitInfo info) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(info);

            // Configure and start each get their own trace section, so a profiler shows how long
            // each step took.
            Trace.beginSection("configureCodec");
            codec.configure(info.format, info.surface, info.crypto, 0);
            Trace.endSection();

            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();

            p0_2 codecHandle = new p0_2();
            codecHandle.a_5 = codec;
            // Below API 21 the buffers are only available as whole arrays from getInputBuffers and
            // getOutputBuffers, so they are fetched once here and kept on the handle.
            if (AndroidVersion.sdkInt < Build.VERSION_CODES.LOLLIPOP) {
                codecHandle.b = codec.getInputBuffers();
                codecHandle.c = codec.getOutputBuffers();
            }

            return codecHandle;
        } catch (IOException | RuntimeException e) {
            // codec is still null when createCodec itself failed, so only a codec that was
            // actually created gets released before the exception is rethrown.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public Object construct() {
        // Each call returns a new, empty collection chosen by kind, for example a TreeMap when
        // kind is 7.
        switch (this.kind) {
            case 7:
                return new TreeMap<>();
            case 8:
                return new TreeSet<>();
            default:
                return new ArrayList<>();
        }
    }

    @Override
    public Map<String, String> createMap(byte[] value) {
        // Unsupported on this object: it always throws, like the other key and signing operations
        // below.
        throw new IllegalStateException();
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public Object newExecutor() {
        // Each call creates a new pool that grows on demand and names its threads from the format
        // "grpc-okhttp-%d"; pair it with releaseExecutor.
        return Executors.newCachedThreadPool(ThreadFactories.withNameFormat("grpc-okhttp-%d"));
    }

    @Override
    public KeyRequest getRequest() {
        throw new IllegalStateException();
    }

    @Override
    public void reset() {
    }

    @Override
    public DrmKeyResult getKeyResult(byte[] keyId) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] openSession() throws MediaDrmException {
        // Always throws, so no session id is ever produced and the close and release methods have
        // nothing to clean up.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public void closeSession() {
    }

    @Override
    public void restoreKeys(byte[] keySetId, byte[] query) {
        throw new IllegalStateException();
    }

    @Override
    public DrmSessionResult createSession(DrmRequestParams params) {
        return new DrmSessionImpl(params.context, params.name, params.factory, params.flag);
    }

    @Override
    public void releaseSession(byte[] keySetId) {
    }

    @Override
    public void onFailure(Exception exc) {
        // The exception's text is already part of the message, so the logger receives no extra
        // arguments.
        AppLogger.logger.write(String.format("Could not sync active asset packs. %s", exc));
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }

    @Override
    public byte[] signMessage(byte[] data, byte[] query) {
        throw new IllegalStateException();
    }

    @Override
    public void onEvent(DrmEvent drmEvent) {

    }

    @Override
    public void removeKeys(byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
    }

    @Override
    public KeyResponse queryKeyStatus(byte[] keySetId, List keyInfo, int optionalKeyRequestType, HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }

    @Override
    public int getVersion() {
        // Always reports version 1.
        return 1;
    }

    @Override
    public Object then(Task task) throws ApiException {
        // Kind 14 ignores the task; every other kind requires the result to be Boolean true,
        // throws ApiException with status code 13 when it is false, and fails when unboxing a null
        // result.
        switch (this.kind) {
            case 14:
                return null;
            default:
                if (!(Boolean) task.getResult()) {
                    throw new ApiException(new Status(13, "listener already unregistered", null, null));
                }
                return null;
        }
    }

    @Override
    public void logEvent(Bundle value) {
        // The bundle is dropped; a debug line is written only when DEBUG logging is enabled for
        // the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public void onLog(long value, String x) {
    }

    @Override
    public void flush() {
    }

    @Override
    public boolean verify(final String value, final byte[] key){
        throw new IllegalStateException();
    }

    @Override
    public void releaseExecutor(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public void onReady() {
    }

    @Override
    public void stop() {
    }
}
