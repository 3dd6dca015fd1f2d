/*
 * Holds resource identifiers and styleable tables as plain int constants grouped by resource kind,
 * with no behaviour. The int fields are compile-time constants that callers inline, so a changed
 * value only reaches code that is recompiled. In the Styleable group, runs of index constants
 * counting up from zero sit beside int arrays.
 */
package app.ui.binding;

/**
 * In every group the numbered names follow the ascending order of their values, so VALUE_n says
 * nothing beyond position.
 */
public final class ResourceIds {
    /**
     * Each of these values appears in exactly one Styleable array: VALUE_1 in ARRAY_1, VALUE_3 to
     * VALUE_8 in ARRAY_2, and VALUE_2 with VALUE_9 to VALUE_12 in ARRAY_3. Editing one here
     * without its array entry leaves the two out of step.
     */
    public static final class Attr {
        public static final int VALUE_1 = 2130968626;

        public static final int VALUE_2 = 2130969194;

        public static final int VALUE_3 = 2130969196;

        public static final int VALUE_4 = 2130969197;

        public static final int VALUE_5 = 2130969198;

        public static final int VALUE_6 = 2130969199;

        public static final int VALUE_7 = 2130969200;

        public static final int VALUE_8 = 2130969201;

        public static final int VALUE_9 = 2130969203;

        public static final int VALUE_10 = 2130969204;

        public static final int VALUE_11 = 2130969205;

        public static final int VALUE_12 = 2130970156;
    }

    public static final class Color {
        public static final int VALUE_1 = 2131100527;

        public static final int VALUE_2 = 2131100528;

        public static final int VALUE_3 = 2131100603;

        public static final int VALUE_4 = 2131100606;
    }

    /**
     * Two contiguous runs: VALUE_1 to VALUE_7 are seven consecutive values, and VALUE_8 to
     * VALUE_22 are fifteen more.
     */
    public static final class Dimen {
        public static final int VALUE_1 = 2131165284;

        public static final int VALUE_2 = 2131165285;

        public static final int VALUE_3 = 2131165286;

        public static final int VALUE_4 = 2131165287;

        public static final int VALUE_5 = 2131165288;

        public static final int VALUE_6 = 2131165289;

        public static final int VALUE_7 = 2131165290;

        public static final int VALUE_8 = 2131166097;

        public static final int VALUE_9 = 2131166098;

        public static final int VALUE_10 = 2131166099;

        public static final int VALUE_11 = 2131166100;

        public static final int VALUE_12 = 2131166101;

        public static final int VALUE_13 = 2131166102;

        public static final int VALUE_14 = 2131166103;

        public static final int VALUE_15 = 2131166104;

        public static final int VALUE_16 = 2131166105;

        public static final int VALUE_17 = 2131166106;

        public static final int VALUE_18 = 2131166107;

        public static final int VALUE_19 = 2131166108;

        public static final int VALUE_20 = 2131166109;

        public static final int VALUE_21 = 2131166110;

        public static final int VALUE_22 = 2131166111;
    }

    /**
     * All twelve values are consecutive, each one above the last.
     */
    public static final class Drawable2 {
        public static final int VALUE_1 = 2131231722;

        public static final int VALUE_2 = 2131231723;

        public static final int VALUE_3 = 2131231724;

        public static final int VALUE_4 = 2131231725;

        public static final int VALUE_5 = 2131231726;

        public static final int VALUE_6 = 2131231727;

        public static final int VALUE_7 = 2131231728;

        public static final int VALUE_8 = 2131231729;

        public static final int VALUE_9 = 2131231730;

        public static final int VALUE_10 = 2131231731;

        public static final int VALUE_11 = 2131231732;

        public static final int VALUE_12 = 2131231733;
    }

    public static final class Id {
        public static final int VALUE_1 = 2131361873;

        public static final int VALUE_2 = 2131361875;

        public static final int VALUE_3 = 2131361877;

        public static final int VALUE_4 = 2131361884;

        public static final int VALUE_5 = 2131361885;

        public static final int VALUE_6 = 2131361916;

        public static final int VALUE_7 = 2131361965;

        public static final int VALUE_8 = 2131362048;

        public static final int VALUE_9 = 2131362280;

        public static final int VALUE_10 = 2131362334;

        public static final int VALUE_11 = 2131362343;

        public static final int VALUE_12 = 2131362371;

        public static final int VALUE_13 = 2131362386;

        public static final int VALUE_14 = 2131362444;

        public static final int VALUE_15 = 2131362445;

        public static final int VALUE_16 = 2131362619;

        public static final int VALUE_17 = 2131362625;

        public static final int VALUE_18 = 2131362626;

        public static final int VALUE_19 = 2131362627;

        public static final int VALUE_20 = 2131362788;

        public static final int VALUE_21 = 2131362789;

        public static final int VALUE_22 = 2131362965;

        public static final int VALUE_23 = 2131362966;

        public static final int VALUE_24 = 2131362967;

        public static final int VALUE_25 = 2131362969;

        public static final int VALUE_26 = 2131362970;

        public static final int VALUE_27 = 2131362994;

        public static final int VALUE_28 = 2131362998;
    }

    public static final class IntegerRes {
        public static final int VALUE_1 = 2131427396;
    }

    /**
     * Six values that form three pairs of consecutive numbers.
     */
    public static final class Layout {
        public static final int VALUE_1 = 2131558747;

        public static final int VALUE_2 = 2131558748;

        public static final int VALUE_3 = 2131558755;

        public static final int VALUE_4 = 2131558756;

        public static final int VALUE_5 = 2131558760;

        public static final int VALUE_6 = 2131558761;
    }

    public static final class StringRes {
        public static final int VALUE_1 = 2131952975;
    }

    public static final class Style {
        public static final int VALUE_1 = 2132017662;

        public static final int VALUE_2 = 2132017663;

        public static final int VALUE_3 = 2132017665;

        public static final int VALUE_4 = 2132017668;

        public static final int VALUE_5 = 2132017670;

        public static final int VALUE_6 = 2132018035;

        public static final int VALUE_7 = 2132018036;
    }

    /**
     * Index runs and array lengths match one for one: VALUE_1 to VALUE_5 run 0 to 4 for ARRAY_1's
     * five entries, VALUE_6 to VALUE_12 run 0 to 6 for seven, VALUE_13 to VALUE_22 run 0 to 9 for
     * ten, VALUE_23 to VALUE_34 run 0 to 11 for twelve, and VALUE_35 and VALUE_36 run 0 to 1 for
     * two. Reordering, inserting or removing an array entry changes what the existing indices
     * reach.
     */
    public static final class Styleable {
        public static final int VALUE_1 = 0;

        public static final int VALUE_2 = 1;

        public static final int VALUE_3 = 2;

        public static final int VALUE_4 = 3;

        public static final int VALUE_5 = 4;

        public static final int VALUE_6 = 0;

        public static final int VALUE_7 = 1;

        public static final int VALUE_8 = 2;

        public static final int VALUE_9 = 3;

        public static final int VALUE_10 = 4;

        public static final int VALUE_11 = 5;

        public static final int VALUE_12 = 6;

        public static final int VALUE_13 = 0;

        public static final int VALUE_14 = 1;

        public static final int VALUE_15 = 2;

        public static final int VALUE_16 = 3;

        public static final int VALUE_17 = 4;

        public static final int VALUE_18 = 5;

        public static final int VALUE_19 = 6;

        public static final int VALUE_20 = 7;

        public static final int VALUE_21 = 8;

        public static final int VALUE_22 = 9;

        public static final int VALUE_23 = 0;

        public static final int VALUE_24 = 1;

        public static final int VALUE_25 = 2;

        public static final int VALUE_26 = 3;

        public static final int VALUE_27 = 4;

        public static final int VALUE_28 = 5;

        public static final int VALUE_29 = 6;

        public static final int VALUE_30 = 7;

        public static final int VALUE_31 = 8;

        public static final int VALUE_32 = 9;

        public static final int VALUE_33 = 10;

        public static final int VALUE_34 = 11;

        public static final int VALUE_35 = 0;

        public static final int VALUE_36 = 1;

        /**
         * Entries are in ascending order, as in every array here; this one holds Attr.VALUE_1, and
         * its first value is also ARRAY_5's first.
         */
        public static final int[] ARRAY_1 = {
            16843173,
            16843551,
            16844359,
            2130968626,
            2130969315
        };

        /**
         * Holds Attr.VALUE_3 to VALUE_8 in order, followed by one more consecutive value that has
         * no Attr constant.
         */
        public static final int[] ARRAY_2 = {
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969200,
            2130969201,
            2130969202
        };

        /**
         * Five smaller values come first, then Attr.VALUE_2 and VALUE_9 to VALUE_12, keeping
         * ascending order.
         */
        public static final int[] ARRAY_3 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969194,
            2130969203,
            2130969204,
            2130969205,
            2130970156
        };

        /**
         * The only array holding no Attr value; its twelve entries match the indices 0 to 11.
         */
        public static final int[] ARRAY_4 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        /**
         * Two entries, the first shared with ARRAY_1.
         */
        public static final int[] ARRAY_5 = {16843173, 16844052};
    }
}
