package app.ui.binding;

/**
 * Constrains a value to a Java identifier.
 */
@Regex("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {

}
