/*
 * Interface for objects whose shape appearance model can be read and replaced through a getter and
 * setter pair.
 */
package app.ui.binding;

import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.annotation.NonNull;

public interface Shapeable {

  @NonNull
  ShapeAppearanceModel getShapeAppearanceModel();

  void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
