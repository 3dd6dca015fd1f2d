/*
 * Groups stateless methods of five kinds that share nothing and may be called in any order. The
 * static print methods write one fixed line to standard output and ignore their argument. The
 * failure methods always end by throwing an unchecked exception that wraps a checked one. The date
 * methods return a new timestamp, the time-direction methods compare successive clock readings and
 * print which ordering they saw, and the loop methods spin a fixed count with no effect.
 */
package com.valrenex.chatim.ui.demo;

import java.util.Date;

/**
 * Declares no fields, so every instance behaves the same and calls on one instance never affect
 * another.
 */
public class DemoHelper {
    /**
     * The str parameter is never read, so any value, null included, prints the same single Hello
     * line.
     */
    public static void printHello1(String str) {
        System.out.println("Hello");
    }

    public static void printHello2(String str) {
        System.out.println("Hello");
    }

    public static void printHello3(String str) {
        System.out.println("Hello");
    }

    public static void printHello4(String str) {
        System.out.println("Hello");
    }

    public static void printHello5(String str) {
        System.out.println("Hello");
    }

    public static void printHello6(String str) {
        System.out.println("Hello");
    }

    public static void printHello7(String str) {
        System.out.println("Hello");
    }

    public static void printHello8(String str) {
        System.out.println("Hello");
    }

    public static void printHello9(String str) {
        System.out.println("Hello");
    }

    /**
     * Matches the nine static print methods above it exactly; only the name differs, and each call
     * writes Hello followed by the platform line separator.
     */
    public static void printHello10(String str) {
        System.out.println("Hello");
    }

    /**
     * Cannot return normally: every call ends in a RuntimeException whose getCause() is an
     * Exception carrying the message Failed.
     */
    public void throwFailure1() {
        try {
            // Throwing and catching inside the same method turns a checked exception into an
            // unchecked one, which is why no throws clause is needed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * new Date() captures System.currentTimeMillis() at the call, so each result is a separate
     * mutable object with millisecond precision.
     */
    public Date createDate1() {
        return new Date();
    }

    public void checkTimeDirection1() {
        // Takes the first of up to three clock readings; each comparison below calls
        // currentTimeMillis again instead of reusing one value.
        long start = System.currentTimeMillis();

        // True only when the wall clock stepped backwards between the first two reads, for example
        // after a system time change.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever neither earlier test held, including the case where the clock only
            // advanced between the second and third reads.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection2() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow shape as throwFailure1; callers catching RuntimeException can unwrap
     * the original with getCause().
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate2() {
        return new Date();
    }

    public Date createDate3() {
        return new Date();
    }

    public Date createDate4() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5() {
        return new Date();
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6() {
        return new Date();
    }

    public Date createDate7() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats the three-read comparison above, so two calls in quick succession can print
     * different messages.
     */
    public void checkTimeDirection3() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new instance on each call, so callers may mutate the result without affecting
     * later calls.
     */
    public Date createDate8() {
        return new Date();
    }

    public Date createDate9() {
        return new Date();
    }

    public Date createDate10() {
        return new Date();
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate11() {
        return new Date();
    }

    public Date createDate12() {
        return new Date();
    }

    /**
     * As with each throwFailure variant, the stack trace of the wrapped Exception points inside
     * this method.
     */
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate13() {
        return new Date();
    }

    public Date createDate14() {
        return new Date();
    }

    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate15() {
        return new Date();
    }

    /**
     * The messages depend only on the order of readings; no elapsed time is returned or stored.
     */
    public void checkTimeDirection4() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection5() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate16() {
        return new Date();
    }

    /**
     * Last of the sixteen wrap-and-rethrow methods; all behave identically apart from their names.
     */
    public void throwFailure16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the date methods, this returns nothing; its only effect is one line printed to
     * standard output.
     */
    public void checkTimeDirection6() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9, ten passes with an empty body; i is local, so nothing outlives the
     * call.
     */
    public void emptyLoop1() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop2() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop3() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop4() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop6() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop7() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop8() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop9() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop10() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop11() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop12() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop13() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop14() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop15() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void emptyLoop16() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Final of seventeen identical loops, each running a fixed ten iterations regardless of any
     * state.
     */
    public void emptyLoop17() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
