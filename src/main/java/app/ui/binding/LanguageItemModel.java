/*
 * Pairs a fixed entry with an observable checked flag that starts false. ItemModelAdapter reads
 * both and redraws the row whenever the flag changes, so a selection is made by setting the flag.
 */
package app.ui.binding;

import androidx.databinding.ObservableBoolean;

import com.ixviria.qxda.model.LanguageInfo;

/** One row of a single-choice list (language, chat limit): its entry and whether it is checked. */
public class LanguageItemModel {
    private final LanguageInfo info;
    private final ObservableBoolean checked = new ObservableBoolean();

    public LanguageItemModel(LanguageInfo info) {
        this.info = info;
    }

    public LanguageInfo getInfo() {
        return info;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }
}
