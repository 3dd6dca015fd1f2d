/*
 * Enum with two constants, PACKAGE and CLASSIFIER, and no other members.
 */
package app.ui.binding;

public enum DeclarationKind {
    PACKAGE,

    CLASSIFIER
}
