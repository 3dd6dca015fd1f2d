/*
 * Static power-of-two helpers; the constructor always throws.
 */
package app.ui.binding;

/**
 * 2的幂相关工具方法。
 *
 */
public final class BitUtils {

    /**
     * 判断是否为2的幂。
     */
    public static boolean isPowerOfTwo(int value) {
        return (value & (value - 1)) == 0;
    }

    /**
     * 取大于或等于value,且是2幂的第一个数。
     */
    public static int nextPowerOfTwo(int value) {
        // For 5, the value 4 has 29 leading zeros, so 1 << (32 - 29) gives 8; an input of 8 also
        // gives 8.
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    public BitUtils() {
        throw new IllegalStateException("No instances!");
    }

}
