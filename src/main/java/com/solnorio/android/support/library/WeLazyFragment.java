/*
 * Runs loadData on the first onResume only, not on later ones.
 */
package com.solnorio.android.support.library;

/**
 * A fragment that loads its data the first time it is resumed (shown), not when it is created.
 */
public abstract class WeLazyFragment extends BaseWeFragment {
    public boolean dataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            // The flag is set before loadData runs and is never reset, so later resumes never load
            // again.
            dataLoaded = true;
            loadData();
        }
    }
}
