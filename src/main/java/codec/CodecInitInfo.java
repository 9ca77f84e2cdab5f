package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/** What a codec is created and configured from: its name, format, output surface and crypto. */
public class CodecInitInfo {
    public static class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }

    public final CodecInfo codecInfo;
    public final MediaFormat format;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecInitInfo(String codecName, MediaFormat format, Surface surface, MediaCrypto crypto) {
        this.codecInfo = new CodecInfo(codecName);
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }
}
