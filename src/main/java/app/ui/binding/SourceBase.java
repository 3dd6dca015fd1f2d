package app.ui.binding;

/**
 * Base type of the sources; it declares no members.
 */
public interface SourceBase {
}
