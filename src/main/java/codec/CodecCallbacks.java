/*
 * Callback that builds a CodecHandle from CodecInitInfo and may throw IOException.
 */
package codec;

import java.io.IOException;

public interface CodecCallbacks {
    CodecHandle configureCodec(CodecInitInfo info) throws IOException;
}
