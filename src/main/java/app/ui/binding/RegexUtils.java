/*
 * Null-tolerant regex replace and remove helpers. Each replace method returns the input unchanged
 * if the input, pattern or replacement is null, and each remove method delegates to a replace with
 * an empty replacement. Patterns arrive as strings used by String methods, as precompiled Pattern
 * objects, or, through replaceAllMatches, compiled with DOTALL so that a dot also matches line
 * terminators.
 */
package app.ui.binding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.ObjectUtils;

public class RegexUtils {
    /**
     * DOTALL lets a dot match newlines, so "a.b" matches "a\nb" here but not through
     * String.replaceAll.
     */
    public static Pattern compileDotAll(String regex) {
        return Pattern.compile(regex, Pattern.DOTALL);
    }

    public static Matcher matcher2(String regex, String input) {
        return compileDotAll(regex).matcher(input);
    }

    public static String removeAll(String input, String pattern) {
        // Uses String.replaceAll, where a dot stops at line breaks, unlike removeAllFrom.
        return replaceAll2(input, pattern, "");
    }

    public static String removeAllPattern(String input, Pattern pattern) {
        return replaceAllPattern(input, pattern, "");
    }

    public static String removeFirst(String input, String pattern) {
        return replaceFirst2(input, pattern, "");
    }

    public static String removeFirstPattern(String input, Pattern pattern) {
        return replaceFirstPattern(input, pattern, "");
    }

    public static String removeAllFrom(String input, String pattern) {
        // For example, removeAllFrom("<b>\nx</b>", "<b>.*</b>") returns "", while removeAll
        // returns the input unchanged.
        return replaceAllMatches(input, pattern, "");
    }

    public static String replaceAll2(String input, String pattern, String replacement) {
        if (ObjectUtils.anyNull(input, pattern, replacement)) {
            return input;
        }
        // The replacement is not literal, since "$" and "\" in it refer to groups or escapes, and
        // an invalid pattern throws PatternSyntaxException.
        return input.replaceAll(pattern, replacement);
    }

    public static String replaceAllPattern(String input, Pattern pattern, String replacement) {
        if (ObjectUtils.anyNull(input, pattern, replacement)) {
            return input;
        }
        return pattern.matcher(input).replaceAll(replacement);
    }

    public static String replaceFirst2(String input, String pattern, String replacement) {
        if (input == null || pattern == null || replacement == null) {
            return input;
        }
        return input.replaceFirst(pattern, replacement);
    }

    public static String replaceFirstPattern(String input, Pattern pattern, String replacement) {
        if (input == null || pattern == null || replacement == null) {
            return input;
        }
        return pattern.matcher(input).replaceFirst(replacement);
    }

    public static String replaceAllMatches(String input, String pattern, String replacement) {
        if (ObjectUtils.anyNull(input, pattern, replacement)) {
            return input;
        }
        // The pattern is recompiled on every call, since no compiled form is cached.
        return matcher2(pattern, input).replaceAll(replacement);
    }
}
