/*
 * Holds only data-binding annotations, which map the android:onZoomIn and android:onZoomOut XML
 * attributes on ZoomControls to its setOnZoomInClickListener and setOnZoomOutClickListener
 * setters.
 */
package app.ui.binding;

import androidx.databinding.BindingMethod;

import androidx.annotation.RestrictTo;

import androidx.databinding.BindingMethods;

import android.widget.ZoomControls;

/**
 * 缩放控件数据绑定适配器
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods({
        @BindingMethod(type = ZoomControls.class, attribute = "android:onZoomIn", method = "setOnZoomInClickListener"),
        @BindingMethod(type = ZoomControls.class, attribute = "android:onZoomOut", method = "setOnZoomOutClickListener")
})
public class ZoomControlBindings {
}
