package app.adapter;

/** Handed in by the caller through DrmRequestParams and kept by DrmSessionImpl. */
public interface DataSourceFactory {
}
