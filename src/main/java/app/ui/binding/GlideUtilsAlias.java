/*
 * An empty final class in this package with no fields, constructors or methods declared.
 */
package app.ui.binding;

public final class GlideUtilsAlias {
}
