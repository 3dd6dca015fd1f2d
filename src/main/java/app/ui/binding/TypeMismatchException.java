/*
 * Defines a ClassCastException subtype, built with or without a detail message.
 */
package app.ui.binding;

import androidx.annotation.Nullable;

public class TypeMismatchException extends ClassCastException {

	public TypeMismatchException() {
		super();
	}

	public TypeMismatchException(@Nullable String s) {
		super(s);
	}
}
