package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zjsoftech.ixlatro.R;

/**
 * View binding for a LinearLayout root holding one required TextView.
 */
public final class ChatBinding implements LayoutBinding {

    @NotNullRef
    public final TextView textView;

    @NotNullRef
    public final LinearLayout rootView;

    public ChatBinding(@NotNullRef LinearLayout rootView, @NotNullRef TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NotNullRef
    public static ChatBinding bind(@NotNullRef View view) {
        TextView textView = (TextView) ChildViewFinder.findChildViewById(view, R.id.tv_text_tcila);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_text_tcila);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ChatBinding((LinearLayout) view, textView);
    }

    @NotNullRef
    public static ChatBinding inflate(@NotNullRef LayoutInflater layoutInflater) {
        // Inflates unattached with no parent.
        return inflate(layoutInflater, null, false);
    }

    @NotNullRef
    public static ChatBinding inflate(@NotNullRef LayoutInflater layoutInflater, @NullableRef ViewGroup viewGroup, boolean z) {
        // Inflates with attach false and adds the view afterward when z is true, which needs a
        // non-null viewGroup.
        View viewInflate = layoutInflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_jfnhchc_activity_lxjapc, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    @NotNullRef
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
