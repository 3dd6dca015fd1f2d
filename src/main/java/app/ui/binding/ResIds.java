/*
 * Gives the two row ids fixed nested names, so ChoiceAdapter reads ItemIds.button and
 * ItemIds.label.
 */
package app.ui.binding;

import com.ixviria.qixunda.im.R;

/** The ids of a choice row's views, under the names ChoiceAdapter uses. */
public final class ResIds {
    public static final class ItemIds {
        public static final int button = R.id.choice_item_button;
        public static final int label = R.id.choice_item_label;
    }
}
