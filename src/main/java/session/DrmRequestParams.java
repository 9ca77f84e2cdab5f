package session;

/** A session request; createSession casts name to String, context to Context and factory to DataSourceFactory. */
public class DrmRequestParams {
    public final Object context;
    public final Object name;
    public final Object factory;
    public final boolean flag;

    public DrmRequestParams(Object context, Object name, Object factory, boolean flag) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.flag = flag;
    }
}
