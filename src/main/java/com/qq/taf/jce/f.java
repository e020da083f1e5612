/*
 * Builds two 256-entry tables that give the upper-case hex character for the high and low nibble
 * of each byte value. It also offers overloaded equality checks for primitives and objects.
 */
package com.qq.taf.jce;

public final class f {
    private static final byte[] a;

    private static final byte[] b;

    // Hex digit lookup tables for the high and low nibble of every byte value
    static {
        final byte[] allChars = "0123456789ABCDEF".getBytes();
        a = new byte[256];
        b = new byte[256];
        for (int i = 0; i < 256; i++) {
            // The tables are indexed 0..255, so a signed byte needs & 0xFF first; index 167 (0xA7)
            // gives 'A' here and '7' below.
            a[i] = allChars[i >>> 4];
            b[i] = allChars[i & 0x000F];
        }
    }

    public static boolean a(final byte l, final byte r) {
        return l == r;
    }

    public static boolean a(final short l, final short r) {
        return l == r;
    }

    public static boolean a(final int l, final int r) {
        return l == r;
    }

    public static boolean a(final long l, final long r) {
        return l == r;
    }

    public static boolean a(final Object l, final Object r) {
        // equals is called on l, so l must not be null.
        return l.equals(r);
    }
}
