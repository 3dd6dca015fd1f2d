package app.ui.binding;

import java.lang.annotation.Annotation;

/**
 * Carries an annotation; the null passed to super fills the second slot.
 */
public final class AnnotationDescriptor extends BaseDescriptor implements Descriptable {

  @NonNull2
  public final Annotation annotation;

  public AnnotationDescriptor(@Nullable2 ElementName name, @NonNull2 Annotation annotation) {
    super(name, null);
    // Rejects a null annotation before it is stored.
    KotlinIntrinsics.checkNotNullParameter(annotation, "annotation");
    this.annotation = annotation;
  }

  @Override
  @NonNull2
  public Descriptor toDescriptor() {
    return (Descriptor)(new AnnotationDescriptorImpl(this.annotation));
  }

}
