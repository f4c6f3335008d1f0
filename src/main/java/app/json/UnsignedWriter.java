/*
 * Writes byte, short, int and long values as unsigned decimal text. Each method turns the value
 * into digits and passes them to p when quoted is true, or to n when it is false.
 */
package app.json;

import A.R0_2;

import A1.k_2;

public final class UnsignedWriter extends R0_2 {
    public final boolean quoted;

    public UnsignedWriter(k_2 writer, boolean quoted) {
        super(writer, 8, false);
        this.quoted = quoted;
    }

    @Override
    public final void i(byte b) {
        // Masking with 255 maps a negative byte into 0..255, so -1 prints as 255.
        int i = b & 255;
        boolean isQuoted = quoted;
        String string = String.valueOf(i);
        if (isQuoted) {
            p(string);
        } else {
            n(string);
        }
    }

    @Override
    public final void k(int i) {
        // Masking into a long keeps the low 32 bits as a positive number, so -1 prints as
        // 4294967295.
        long unsigned = i & 4294967295L;
        String string = Long.toString(unsigned, 10);
        if (quoted) {
            p(string);
        } else {
            n(string);
        }
    }

    @Override
    public final void l(long value) {
        String str;
        boolean isQuoted = quoted;
        if (value == 0) {
            str = "0";
        } else if (value > 0) {
            str = Long.toString(value, 10);
        } else {
            // Negative values are printed as their unsigned 64-bit form
            char[] digits = new char[64];
            int i = 63;
            // Shifting right once before dividing by 5 is an unsigned divide by 10 that stays
            // positive. For -1, which is 2^64-1, the quotient is 1844674407370955161.
            long quotient = (value >>> 1) / 5;
            // The last digit is found in wrapping arithmetic. For -1, 10 * quotient wraps to -6,
            // and -1 - (-6) gives 5.
            digits[63] = Character.forDigit((int) (value - (10 * quotient)), 10);
            // The quotient is always below 2^63, so the signed compare and the divisions in this
            // loop are exact.
            while (quotient > 0) {
                i--;
                digits[i] = Character.forDigit((int) (quotient % 10), 10);
                quotient /= 10;
            }
            str = new String(digits, i, 64 - i);
        }
        if (isQuoted) {
            p(str);
        } else {
            n(str);
        }
    }

    @Override
    public final void o(short s) {
        // Masking with 65535 maps a negative short to its unsigned value, so -1 prints as 65535.
        int i = s & 65535;
        boolean isQuoted = quoted;
        String string = String.valueOf(i);
        if (isQuoted) {
            p(string);
        } else {
            n(string);
        }
    }
}
