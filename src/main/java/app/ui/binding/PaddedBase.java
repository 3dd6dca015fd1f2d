package app.ui.binding;

/**
 * Base of the padded counters; it declares no members.
 */
public class PaddedBase {
}
