package app.ui.binding;

/**
 * Implemented by views whose outline comes from a ShapeAppearanceModel.
 */
public interface Shapeable {

  @NonNull
  ShapeAppearanceModel getShapeAppearanceModel();

  void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
