/*
 * bind looks up each view below the given root by id and wraps them together with the root itself,
 * cast to LinearLayout. It inflates nothing, so the caller must supply a container that is already
 * inflated. The fields are final and set once, so a binding stays tied to the views it was built
 * from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlatro.base.kit.R;

/** Binding of ase_qrcode_activity's qrcodeContainer: the card QRCodeActivity shows and saves. */
public final class QrcodeActivityBinding {
    @NonNull public final LinearLayout qrcodeContainer;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvAccount;
    @NonNull public final ImageView qrcodeImageView;
    @NonNull public final TextView tvTips;
    @NonNull public final TextView saveBtn;

    private QrcodeActivityBinding(@NonNull LinearLayout qrcodeContainer, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvAccount, @NonNull ImageView qrcodeImageView, @NonNull TextView tvTips, @NonNull TextView saveBtn) {
        this.qrcodeContainer = qrcodeContainer;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvAccount = tvAccount;
        this.qrcodeImageView = qrcodeImageView;
        this.tvTips = tvTips;
        this.saveBtn = saveBtn;
    }

    @NonNull
    public static QrcodeActivityBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's children, not the root itself, and returns null
        // for an id that is not present.
        ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
        TextView tvAccount = ViewBindings.findChildViewById(rootView, R.id.tvAccount);
        ImageView qrcodeImageView = ViewBindings.findChildViewById(rootView, R.id.qrcodeImageView);
        TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tvTips);
        TextView saveBtn = ViewBindings.findChildViewById(rootView, R.id.saveBtn);
        // rootView must be the LinearLayout container itself; any other view makes this cast throw
        // ClassCastException.
        return new QrcodeActivityBinding((LinearLayout) rootView, ivAvatar, tvName, tvAccount, qrcodeImageView, tvTips, saveBtn);
    }
}
