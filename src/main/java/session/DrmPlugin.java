/*
 * Contract for a DRM backend that covers session lifetime, key handling, message signing and
 * verification, and version reporting. CompatAdapterTest expects its implementation to refuse real
 * work and to report version 1.
 */
package session;

import android.media.MediaDrmException;

import crypto.DrmKeyResult;
import drm.KeyRequest;
import drm.KeyResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface DrmPlugin {
    byte[] openSession() throws MediaDrmException;

    void closeSession();

    void restoreKeys(byte[] keySetId, byte[] query);

    void releaseSession(byte[] keySetId);

    KeyRequest getRequest();

    DrmKeyResult getKeyResult(byte[] keyId);

    void removeKeys(byte[] keySetId);

    KeyResponse queryKeyStatus(byte[] keySetId, List keyInfo, int optionalKeyRequestType, HashMap<String, String> optionalParameters);

    byte[] signMessage(byte[] data, byte[] query);

    boolean verify(String value, byte[] key);

    Map<String, String> createMap(byte[] value);

    int getVersion();

    void release();

    /**
     * Turns a DrmRequestParams into a DrmSessionResult; CompatAdapterTest expects a DrmSessionImpl
     * that carries the request's values through.
     */
    DrmSessionResult createSession(DrmRequestParams params);
}
