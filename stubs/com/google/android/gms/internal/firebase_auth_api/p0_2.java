/* Stand-in for the codec handle that CompatAdapter.configureCodec fills: the codec and, below API 21, its buffers. */
package com.google.android.gms.internal.firebase_auth_api;

import android.media.MediaCodec;

import codec.CodecHandle;

import java.nio.ByteBuffer;

public class p0_2 implements CodecHandle {
    public MediaCodec a_5;
    public ByteBuffer[] b;
    public ByteBuffer[] c;
}
