/*
 * Binds a settings layout to typed view references: bind looks up seven required child views by ID
 * under a LinearLayout root and builds an immutable holder, or throws naming the first missing ID.
 * inflate creates the layout from a LayoutInflater, optionally adds it to a parent, then hands it
 * to bind. getRoot returns the root layout for ViewBinding users.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ixlatro.base.kit.widget.OptionItemView;
import com.ixviria.qixunda.im.AppResources;

public final class SettingsViewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final OptionItemView optionOne;

    @NonNull
    public final OptionItemView optionTwo;

    @NonNull
    public final OptionItemView optionThree;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchMaterial switchView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Stores the given views as they are; bind is the path that ensures each one was found.
     */
    public SettingsViewBinding(@NonNull LinearLayout rootLayout,
                               @NonNull OptionItemView optionOne,
                               @NonNull OptionItemView optionTwo,
                               @NonNull OptionItemView optionThree,
                               @NonNull TextView titleText,
                               @NonNull SwitchMaterial switchView,
                               @NonNull LinearLayout containerLayout,
                               @NonNull RelativeLayout headerLayout) {
        this.rootLayout = rootLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.titleText = titleText;
        this.switchView = switchView;
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
    }

    /**
     * Bind settings view binding.
     *
     * @param rootView the root view
     * @return the settings view binding
     */
    @NonNull
    public static SettingsViewBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so after a failed lookup it still names the
        // missing view for the error message.
        int id;
        // Each break skips the constructor call and falls through to the error path below;
        // completing every lookup returns from inside the block instead.
        missingId:
        {
            id = AppResources.Id.option_one;
            // findChildViewById searches rootView's children; a view with a matching ID but
            // another type fails this cast with ClassCastException rather than the missing-view
            // error.
            OptionItemView optionOne = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = AppResources.Id.option_two;
            OptionItemView optionTwo = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = AppResources.Id.option_three;
            OptionItemView optionThree = (OptionItemView) ViewBindings.findChildViewById(rootView, id);
            if (optionThree == null) {
                break missingId;
            }

            id = AppResources.Id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.switch_view;
            SwitchMaterial switchView = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = AppResources.Id.container_layout;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = AppResources.Id.header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout, so a root of any other type throws
            // ClassCastException here.
            return new SettingsViewBinding((LinearLayout) rootView, optionOne, optionTwo, optionThree,
                    titleText, switchView, containerLayout, headerLayout);
        }
        // Turns the numeric ID into its full resource name in package:type/entry form, so the
        // message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate settings view binding.
     *
     * @param inflater the inflater
     * @return the settings view binding
     */
    @NonNull
    public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root view is detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate settings view binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent  the attach to parent
     * @return the settings view binding
     */
    @NonNull
    public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflated view itself comes back rather than
        // parent; a non-null parent still supplies its layout params.
        View view = inflater.inflate(AppResources.Layout.settings_view, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
