package app.ui.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member kept for trying out, which the app does not call. */
@Retention(RetentionPolicy.SOURCE)
public @interface ExperimentalApi {
}
