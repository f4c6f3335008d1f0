/*
 * Holds reader state, including the output, depth, position, a stack and a varint reader, and
 * turns up to eight input bytes into a big-endian unsigned value.
 */
package media.ebml;

import extractor.ExtractorInput;

import adapter.AdapterCallback;

import java.util.ArrayDeque;

public final class EbmlReader {

    public AdapterCallback output;
    public int depth;
    public int state;
    public long position;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque stack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

    /** Reads {@code length} bytes as a big-endian unsigned value. */
    public final long readBytesAsLong(ExtractorInput input, int length) {
        input.readFully(scratch, 0, length, false);
        long res = 0;
        // Each byte is shifted in after the previous one, so 0x01 0x02 gives 258.
        for (int i = 0; i < length; i++) res = (res << 8) | (scratch[i] & 0xFF);
        return res;
    }
}
