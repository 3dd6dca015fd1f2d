package app.ui.binding;

import androidx.annotation.RequiresApi;

import androidx.annotation.NonNull;

@RequiresApi(21)
public final class Fraction {
    public final long denominator;
    public final long numerator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    @NonNull
    public String toString() {
        return numerator + "/" + denominator;
    }

    public double toDouble() {
        // This is floating-point division, so a zero denominator gives infinity or NaN instead of
        // throwing.
        return ((double) numerator) / denominator;
    }

    public long getNumerator() {
        return this.numerator;
    }

    public long getDenominator() {
        return this.denominator;
    }

    public Fraction(double value) {
        // Truncates toward zero and never reduces the fraction, e.g. 0.12345 becomes 1234/10000.
        this((long) (value * 10000.0d), 10000L);
    }
}
