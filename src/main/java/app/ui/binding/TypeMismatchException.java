package app.ui.binding;

/**
 * A subclass of ClassCastException, so catch blocks for ClassCastException also catch it.
 */
public class TypeMismatchException extends ClassCastException {

	public TypeMismatchException() {
		super();
	}

	public TypeMismatchException(@Nullable2 String s) {
		super(s);
	}
}
