/*
 * Immutable DrmSessionResult that keeps the four values of a session request as given.
 * CompatAdapterTest expects the same context instance, the same name and flag, and a null factory
 * carried straight through.
 */
package sessionimpl;

import android.content.Context;

import app.adapter.DataSourceFactory;
import session.DrmSessionResult;

public class DrmSessionImpl implements DrmSessionResult {
    public final Context context;
    public final String name;
    public final DataSourceFactory factory;
    public final boolean flag;

    public DrmSessionImpl(Context context, String name, DataSourceFactory factory, boolean flag) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.flag = flag;
    }
}
