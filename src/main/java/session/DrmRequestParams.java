/*
 * Immutable bundle of a session request's context, name, factory and flag, which createSession
 * passes on to a DrmSessionImpl.
 */
package session;

import android.content.Context;

import app.adapter.DataSourceFactory;

/** A session request, which createSession hands on to a DrmSessionImpl. */
public class DrmRequestParams {
    public final Context context;
    public final String name;
    /**
     * May be null; CompatAdapterTest passes null here and expects null on the session.
     */
    public final DataSourceFactory factory;
    public final boolean flag;

    public DrmRequestParams(Context context, String name, DataSourceFactory factory, boolean flag) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.flag = flag;
    }
}
