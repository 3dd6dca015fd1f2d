package app.ui.binding;

/** The settings a BaseFragmentDialog may be given at once (its dialogConfig field). */
public class DialogConfig {
}
