// Stand-in for the speech SDK's audio chunk.
package com.didi.speechsynthesizer.data;

public class AudioChunk {
    public final byte[] data;
    public final int size;
    /** Offset of the chunk's text in the whole text. */
    public final int offset;

    public AudioChunk(byte[] data, int offset) {
        this.data = data;
        this.size = data.length;
        this.offset = offset;
    }
}
