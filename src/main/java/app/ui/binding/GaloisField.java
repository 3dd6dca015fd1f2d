/*
 * Does arithmetic in the integers modulo size. Tables of powers and logarithms built from a
 * generator turn multiplication, inversion and logarithms into array lookups. Addition and
 * subtraction use plain modular arithmetic. FIELD_929 is a shared instance with modulus 929 and
 * generator 3. Polynomials built over the field refer back to it, and the constructor creates the
 * shared zero and one polynomials only after the tables are filled.
 */
package app.ui.binding;

public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial one;
    public final int size;
    public final GaloisPolynomial zero;
    public static final GaloisField FIELD_929 = new GaloisField(929, 3);

    public GaloisField(int size, int generator) {
        this.size = size;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // exponent and logarithm tables for the given generator
        int value = 1;
        // expTable[p] holds generator to the power p, mod size; with size 7 and generator 3 the
        // entries are 1, 3, 2, 6, 4, 5, 1.
        for (int power = 0; power < size; power++) {
            this.expTable[power] = value;
            value = (value * generator) % size;
        }
        // Stops at size-2 because expTable[size-1] wraps back to 1 and would overwrite log(1) = 0.
        // For size 7 this gives log 1 = 0, log 3 = 1, log 2 = 2, log 6 = 3, log 4 = 4 and log 5 =
        // 5. The table is complete only if the generator reaches every nonzero residue.
        for (int power = 0; power < size - 1; power++) {
            this.logTable[this.expTable[power]] = power;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        this.one = new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * Returns a coefficient array with the coefficient at index 0 followed by degree zeros, so
     * degree 2 with coefficient 5 gives {5, 0, 0}. A zero coefficient always returns the shared
     * zero polynomial, whatever the degree.
     */
    public GaloisPolynomial buildPoly(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int add(int a, int b) {
        return (a + b) % this.size;
    }

    public int subtract(int a, int b) {
        int modulus = this.size;
        // Adding the modulus first keeps the result non-negative for inputs in 0..size-1; with
        // size 929, 3 minus 5 gives 927.
        return ((a + modulus) - b) % modulus;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] expValues = this.expTable;
        int[] logValues = this.logTable;
        // Sums the logs mod size-1, the number of nonzero elements. With size 7, 3 times 5 gives
        // log 1 + log 5 = 6, and 6 mod 6 = 0; exp of 0 is 1, which matches 15 mod 7.
        return expValues[(logValues[a] + logValues[b]) % (this.size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Uses the exponent size-1 minus log(a). With size 7, the inverse of 3 is exp[5] = 5, and
        // 3 times 5 mod 7 is 1.
        return this.expTable[(this.size - this.logTable[a]) - 1];
    }

    public int exp(int a) {
        return this.expTable[a];
    }

    public int log(int a) {
        // logTable[0] holds 0, the same value as log(1), so zero is rejected rather than returned
        // with a wrong logarithm.
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return this.logTable[a];
    }

    public int getSize() {
        return this.size;
    }

    public GaloisPolynomial getZero() {
        return this.zero;
    }

    public GaloisPolynomial getOne() {
        return this.one;
    }
}
