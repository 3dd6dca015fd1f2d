package app.ui.binding;

/** Told when a search section's "more" row is tapped, to show that section's own tab. */
public interface OnTabSelectedListener {
    void onSelected();
}
