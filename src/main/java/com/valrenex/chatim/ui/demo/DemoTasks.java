/*
 * Collects independent methods with no fields or shared state, so they may be called in any order.
 * Sixteen static print methods each write the fixed line Hello and disregard their parameter.
 * Failure methods raise a checked exception and rethrow it wrapped as a RuntimeException. Date
 * methods return the current time as a new Date, time-direction methods classify successive clock
 * readings by printing one of three messages, and loop methods iterate a fixed count without
 * effect.
 */
package com.valrenex.chatim.ui.demo;

import java.util.Date;

/**
 * Holds no instance state; an instance only gives access to the instance methods, which read the
 * clock or print but store nothing.
 */
public class DemoTasks {
    /**
     * str is ignored; the output is Hello plus a line separator whatever is passed, null included.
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
     * Static, so it can be called without an instance, as DemoTasks.printHello10(x).
     */
    public static void printHello10(String str) {
        System.out.println("Hello");
    }

    public static void printHello11(String str) {
        System.out.println("Hello");
    }

    public static void printHello12(String str) {
        System.out.println("Hello");
    }

    public static void printHello13(String str) {
        System.out.println("Hello");
    }

    public static void printHello14(String str) {
        System.out.println("Hello");
    }

    public static void printHello15(String str) {
        System.out.println("Hello");
    }

    /**
     * Identical to the fifteen print methods before it; renaming or removing one does not change
     * the others.
     */
    public static void printHello16(String str) {
        System.out.println("Hello");
    }

    /**
     * Allocates a Date from the current millisecond clock; two calls within the same millisecond
     * give equal but distinct objects.
     */
    public Date createDate1() {
        return new Date();
    }

    public void checkTimeDirection1() {
        // First reading only; each comparison below reads the clock anew rather than comparing
        // against one second value.
        long start = System.currentTimeMillis();

        // Holds only if the wall clock moved backwards, since currentTimeMillis follows system
        // time rather than a monotonic counter.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Covers every case where the third reading is ahead of start, even if the second
            // reading was equal.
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
     * Always throws: the Exception raised in the try is caught at once and rethrown inside a
     * RuntimeException, so no caller needs to declare it.
     */
    public void throwFailure1() {
        try {
            // The message Failed stays reachable through getCause().getMessage() on the
            // RuntimeException the caller receives.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original stack trace, which points at the throw
            // inside this method.
            throw new RuntimeException(e);
        }
    }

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

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-branch check as checkTimeDirection1; exactly one of the three messages prints on
     * each call.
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

    /**
     * The returned value reflects the moment of this call, not of class loading or instance
     * creation.
     */
    public Date createDate2() {
        return new Date();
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

    /**
     * Since the clock is read separately for each test, a tick between the second and third reads
     * skips the stood-still message.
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

    public Date createDate3() {
        return new Date();
    }

    public void checkTimeDirection7() {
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
     * No timezone is applied here; a Date holds only milliseconds since the epoch, and formatting
     * decides any zone.
     */
    public Date createDate4() {
        return new Date();
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate5() {
        return new Date();
    }

    /**
     * Each call builds a fresh pair of exception objects, so repeated calls never share a cause.
     */
    public void throwFailure6() {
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

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate8() {
        return new Date();
    }

    public Date createDate9() {
        return new Date();
    }

    public Date createDate10() {
        return new Date();
    }

    /**
     * Prints exactly one line per call, so on a single thread the output order of repeated calls
     * matches their call order.
     */
    public void checkTimeDirection8() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection9() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection10() {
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
     * Nothing catches the wrapped exception here, so control leaves the method through the
     * RuntimeException on every call.
     */
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection11() {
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
     * The result is never returned, only printed, so callers cannot react to which branch ran.
     */
    public void checkTimeDirection12() {
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection13() {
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
     * Mutating the returned Date with setTime affects only that instance; the next call starts
     * from the clock again.
     */
    public Date createDate11() {
        return new Date();
    }

    public Date createDate12() {
        return new Date();
    }

    public void throwFailure11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of fourteen identical failure methods; because the wrapper is a RuntimeException, a
     * catch of Exception also catches it.
     */
    public void throwFailure14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops ten times, with i taking 0 through 9 and an empty body, so the method returns having
     * changed nothing.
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

    /**
     * The bound 10 is fixed; the loop never reads a field or parameter, so its count cannot
     * change.
     */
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

    /**
     * Last of ten identical loops; each runs ten passes and returns nothing.
     */
    public void emptyLoop10() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }
}
