/*
 * Data Binding adapters for SeekBar that let layouts set progress and attach start, stop and
 * progress callbacks, including two-way binding of android:progress. The inverse binding reads
 * progress through the SeekBar getter. setOnSeekBarChangeListeners wires the
 * android:progressAttrChanged listener that prompts that read, and setProgress skips unchanged
 * values.
 */
package app.ui.binding;

import androidx.databinding.InverseBindingMethod;

import androidx.databinding.InverseBindingListener;

import androidx.databinding.BindingAdapter;

import androidx.databinding.InverseBindingMethods;

import androidx.annotation.RestrictTo;

import android.widget.SeekBar;

/**
 * SeekBar binding adapters.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@InverseBindingMethods(@InverseBindingMethod(attribute = "android:progress", type = SeekBar.class))
public class SeekBarBindingAdapter {
    public interface OnStartTrackingListener {
        void onStartTrackingTouch(SeekBar seekBar);
    }

    public interface OnStopTrackingListener {
        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    @BindingAdapter(value = {"android:onStartTrackingTouch",
            "android:onStopTrackingTouch", "android:onProgressChanged",
            "android:progressAttrChanged"}, requireAll = false)
    public static void setOnSeekBarChangeListeners(SeekBar seekBar,
                                                     final OnStartTrackingListener start, final OnStopTrackingListener stop,
                                                     final OnProgressChangedListener progressChanged, final InverseBindingListener progressChange) {
        // requireAll is false, so absent attributes arrive as null. When none is set, the previous
        // listener is removed rather than replaced by one that does nothing.
        if (start == null && stop == null && progressChanged == null && progressChange == null) {
            seekBar.setOnSeekBarChangeListener(null);
        } else {
            // This single listener replaces any earlier one and forwards each event only to the
            // callbacks that are non-null.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progressChanged != null) {
                        progressChanged.onProgressChanged(seekBar, progress, fromUser);
                    }
                    // The inverse listener runs after the user callback on every progress change,
                    // so the bound value is read back from the SeekBar.
                    if (progressChange != null) {
                        progressChange.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }

    @BindingAdapter("android:progress")
    public static void setProgress(SeekBar seekBar, int progress) {
        // Setting only on a real change keeps a value that two-way binding wrote back from being
        // set on the SeekBar again.
        if (progress != seekBar.getProgress()) {
            seekBar.setProgress(progress);
        }
    }
}
