/*
 * Holds three finder patterns taken from one array and exposes them both as public final fields
 * and through getters.
 */
package app.ui.binding;

import com.google.zxing.qrcode.detector.FinderPattern;

/**
 * 由三个{@link FinderPattern}组成的组合。
 */
public final class Triple {

    public final FinderPattern first;
    public final FinderPattern second;
    public final FinderPattern third;

    /**
     * Reads only slots 0 to 2: a shorter array throws ArrayIndexOutOfBoundsException, and any
     * extra elements are ignored.
     */
    public Triple(FinderPattern[] slots) {
        this.first = slots[0];
        this.second = slots[1];
        this.third = slots[2];
    }

    public FinderPattern getFirst() {
        return first;
    }

    public FinderPattern getSecond() {
        return second;
    }

    public FinderPattern getThird() {
        return third;
    }
}
