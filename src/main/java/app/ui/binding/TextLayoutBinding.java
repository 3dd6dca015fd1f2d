/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps a reference to its one required
 * TextView child. inflate builds the view tree, optionally adds it to a parent, then passes it to
 * bind, which finds the child by ID and creates the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zjsoftech.ixlatro.R;

/**
 * 文本布局的视图绑定
 */
public final class TextLayoutBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * 文本控件
     */
    @NonNull
    public final TextView textView;

    /**
     * 视图绑定引用的构造函数
     */
    public TextLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * 加载布局并创建视图绑定
     */
    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过指定 inflater、父类和布局参数附加到父类来为 xml 资源创建一个新的视图绑定引用
     */
    @NonNull
    public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout parameters only; attaching happens below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.valrenex_com_valrenex_chatim_ui_chogqyb_activity_hhlpgb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 找到 xml 资源相对应的控件
     *
     * @param rootView 执行查找的根视图
     * @return 更新绑定引用的新视图绑定
     */
    @NonNull
    public static TextLayoutBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_text_mpszt);
        if (textView == null) {
            // Failing here stops a binding with a null text view from being created.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text_mpszt));
        }
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new TextLayoutBinding((LinearLayout) rootView, textView);
    }
}
