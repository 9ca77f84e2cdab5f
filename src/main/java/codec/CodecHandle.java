package codec;

/** What CodecCallbacks.configureCodec returns: a configured, started codec. */
public interface CodecHandle {
}
