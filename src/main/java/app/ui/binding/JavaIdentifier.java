package app.ui.binding;

import org.intellij.lang.annotations.Pattern;

/**
 * Constrains a value to a Java identifier.
 */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface JavaIdentifier {

}
