/*
 * Keeps the goal row of a linear solver as a constant plus a list of variables, each carrying nine
 * coefficients in its values array. Variables enter through addVariable or updateFromRow and leave
 * through removeRow, and each variable's inGoal flag mirrors its membership. One shared RowCursor
 * is pointed at a single variable at a time to combine, test or compare coefficients, so every use
 * starts with setRow. pickPivot returns the variable whose coefficients compare lowest among the
 * negative ones.
 */
package app.ui.binding;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A goal row of the linear solver.
 */
public class LinkedRowTable extends RowBase {

    /**
     * Coefficients whose magnitude falls below this are snapped to 0; for example, 0.00005 becomes
     * 0, while 0.0002 is kept.
     */
    public static final float EPSILON = 0.0001f;
    public static final boolean DEBUG_ENABLED = false;
    public static final int NOT_FOUND = -1;

    /**
     * The starting array length; addRow doubles the array once it is full, for example 128 to 256
     * when the 129th variable is added.
     */
    public int capacity = 128;

    /**
     * Only the first size entries are live; slots beyond size may keep stale references.
     */
    public SolverVariable[] rows = new SolverVariable[capacity];
    public SolverVariable[] scratchRows = new SolverVariable[capacity];

    public int size = 0;
    public RowCursor cursor = new RowCursor(this);
    public Planner solver;

    public LinkedRowTable(Planner solver) {
        super(solver);
        this.solver = solver;
    }

    public static void removeRowFrom(LinkedRowTable table, SolverVariable row) {
        table.removeRow(row);
    }

    /**
     * Resets the count and constant only, leaving the variables' own flags and coefficients
     * untouched.
     */
    @Override
    public void clear() {
        size = 0;
        constant = 0;
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    /**
     * Moves the shared cursor to each variable in turn, so afterwards it points at the last one.
     */
    @Override
    public String toString() {

        String result = " goal -> (" + constant + ") : ";

        for (int i = 0; i < size; i++) {
            SolverVariable row = rows[i];
            cursor.setRow(row);
            result += cursor + " ";
        }

        return result;
    }

    /**
     * Skips excluded ids. The first negative variable becomes the candidate, and a later one
     * replaces it only if it compares strictly lower, so among equals the earliest wins. With no
     * negative variable it returns null.
     */
    @Override
    public SolverVariable pickPivot(LinearSystem system, boolean[] excludedVariables) {

        int candidate = -1;

        for (int i = 0; i < size; i++) {
            SolverVariable row = rows[i];
            if (excludedVariables[row.id]) {
                // skip excluded variables
                continue;
            }
            cursor.setRow(row);
            if (candidate == NOT_FOUND
                    ? cursor.isNegative()
                    : cursor.isLessThan(rows[candidate])) {
                candidate = i;
            }
        }

        if (candidate == NOT_FOUND) {
            return null;
        }

        return rows[candidate];
    }

    /**
     * Makes v a goal variable with coefficient 1 at its own index and 0 everywhere else; v.index
     * must be below the length of values.
     */
    @Override
    public void addVariable(SolverVariable v) {
        cursor.setRow(v);
        cursor.clearValues();
        v.values[v.index] = 1f;
        addRow(v);

    }

    /**
     * Replaces the row's basic variable in the goal by that row's terms, then drops that variable
     * from the goal.
     */
    @Override
    public void updateFromRow(LinearSystem system, RowBase row, boolean flag) {
        SolverVariable constantVariable = row.variable;
        // A row without a basic variable leaves the goal unchanged.
        if (constantVariable == null) {
            return;
        }
        VariableList rowVariables = row.variables;
        int count = rowVariables.size();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            float amount = rowVariables.getValue(i);
            cursor.setRow(variable);
            // fillFromRow returns true only for variables not yet in the goal, so none is added
            // twice.
            if (cursor.fillFromRow(constantVariable, amount)) {
                addRow(variable);
            }
            // The constant grows by the row constant times each coefficient; for example, a
            // constant of 2 with amounts 3 and -1 adds 6 and then -2, for +4.
            constant += row.constant * amount;
        }
        removeRow(constantVariable);
    }

    /**
     * Appends without checking for duplicates, marks the variable as in the goal, then notifies it
     * through addToGoal.
     */
    public final void addRow(SolverVariable row) {

        if (size + 1 > rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
            scratchRows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[size] = row;
        size++;

        if (size > 1 && rows[size - 1].id > row.id) {
            for (int i = 0; i < size; i++) {
                scratchRows[i] = rows[i];
            }
            Arrays.sort(scratchRows, 0, size, new Comparator<SolverVariable>() {
                @Override
                public int compare(SolverVariable o1, SolverVariable o2) {
                    return o1.id - o2.id;
                }
            });
            for (int i = 0; i < size; i++) {
                rows[i] = scratchRows[i];
            }
        }

        row.inGoal = true;
        row.addToGoal(this);
    }

    /**
     * Finds the variable by reference, shifts later entries left by one and clears its flag; a
     * variable not in the list is ignored.
     */
    public final void removeRow(SolverVariable row) {
        for (int i = 0; i < size; i++) {
            if (rows[i] == row) {
                for (int j = i; j < size - 1; j++) {
                    rows[j] = rows[j + 1];
                }
                size--;
                row.inGoal = false;
                break;
            }
        }
    }

    /**
     * Reads and updates the coefficients of one goal variable.
     */
    public class RowCursor {

        /**
         * The variable currently being read or updated; every caller sets it before use.
         */
        public SolverVariable row;

        public LinkedRowTable owner;

        public RowCursor(LinkedRowTable owner) {
            this.owner = owner;
        }

        @Override
        public String toString() {
            String result = "[ ";
            if (row != null) {
                for (int j = 0; j < 9; j++) {
                    result += row.values[j] + " ";
                }
            }
            result += "] " + row;
            return result;
        }

        /**
         * Adds rY's nine coefficients into the current variable's, snapping near-zero results to
         * 0.
         */
        public void addRowValues(SolverVariable rY) {
            for (int j = 0; j < 9; j++) {
                row.values[j] += rY.values[j];
                if (Math.abs(row.values[j]) < EPSILON) {
                    row.values[j] = 0;
                }
            }
        }

        /**
         * For a variable already in the goal, adds amount times rF's coefficients and removes the
         * variable once all become 0; otherwise it overwrites its coefficients with the scaled
         * ones. Returns true only in the second case, so the caller knows to add it.
         */
        public boolean fillFromRow(SolverVariable rF, float amount) {
            if (row.inGoal) {
                for (int j = 0; j < 9; j++) {
                    row.values[j] += rF.values[j] * amount;
                    if (Math.abs(row.values[j]) < EPSILON) {
                        row.values[j] = 0;
                    }
                }

                if (isZero()) {
                    removeRowFrom(owner, row);
                }
                return false;
            } else {
                // Overwriting rather than adding discards whatever the variable held from earlier
                // use.
                for (int j = 0; j < 9; j++) {
                    if (rF.values[j] != 0) {
                        float value = rF.values[j] * amount;
                        if (Math.abs(value) < EPSILON) {
                            value = 0;
                        }
                        row.values[j] = value;
                    } else {
                        row.values[j] = 0;
                    }
                }
                return true;
            }
        }

        public void setRow(SolverVariable row) {
            this.row = row;
        }

        /**
         * For example, coefficients that are 0 above index 3, with -2 at index 3 and 5 at index 1,
         * count as negative; all zeros count as not negative.
         */
        public final boolean isNegative() {
            // the highest non-zero coefficient decides the sign
            for (int i = 8; i >= 0; i--) {
                if (row.values[i] > 0f) {
                    return false;
                }
                if (row.values[i] < 0) {
                    return true;
                }
            }
            return false;
        }

        public final boolean isZero() {
            // Returns whether the coefficients are all 0
            for (int i = 0; i < 9; i++) {
                if (row.values[i] != 0) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Compares from index 8 downward, and the first differing coefficient decides; for
         * example, 0 against rc's 1 at index 8 gives true, and equal arrays give false.
         */
        public final boolean isLessThan(SolverVariable rc) {
            for (int i = 8; i >= 0; i--) {
                float aTerm = rc.values[i];
                float bTerm = row.values[i];
                if (bTerm == aTerm) {
                    continue;
                }
                return bTerm < aTerm;
            }
            return false;
        }

        public void clearValues() {
            Arrays.fill(row.values, 0);
        }
    }
}
