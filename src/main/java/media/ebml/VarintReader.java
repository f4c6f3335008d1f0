/*
 * Reads variable-length integers whose byte count is given by the highest set bit of the first
 * byte, optionally clearing that marker bit. If reading the remaining bytes throws, readState
 * stays 1, so the next call reuses the stored first byte and length instead of reading a new one.
 */
package media.ebml;

import extractor.ExtractorInput;

public final class VarintReader {

    /**
     * Index i holds the marker bit for a length of i + 1 bytes.
     */
    public static final long[] VARINT_MASKS = new long[] {
            0x80L,
            0x40L,
            0x20L,
            0x10L,
            0x08L,
            0x04L,
            0x02L,
            0x01L
    };

    public final byte[] scratch = new byte[8];

    public int readState;
    public int varintLength;

    public static long parseVarint(int length, boolean clearMask, byte[] buffer) {
        long value = buffer[0] & 0xFFL;
        if (clearMask) {
            // Clearing the marker leaves only value bits: 0x81 with length 1 gives 0x01.
            value &= ~VARINT_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFFL);
        }
        return value;
    }

    /**
     * The highest set bit decides the length: 0x40 gives 2, and a zero byte gives -1.
     */
    public static int lengthFromMask(int firstByte) {
        for (int i = 0; i < VARINT_MASKS.length; i++) {
            if ((firstByte & VARINT_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public final long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeMask, int maxLength) {
        if (readState == 0) {
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1;
            }  // EOF
            varintLength = lengthFromMask(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            readState = 1;
        }

        // The first byte is already consumed when -2 is returned.
        if (varintLength > maxLength) {
            readState = 0;
            return -2;  // can't parse, varint too long
        }

        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1, false);
        }

        readState = 0;
        return parseVarint(varintLength, removeMask, scratch);
    }
}
