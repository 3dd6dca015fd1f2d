/*
 * Stores an annotation with an optional name, passing only the name and a null second argument to
 * BaseDescriptor, and converts it on request into a Descriptor backed by AnnotationDescriptorImpl.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.lang.annotation.Annotation;

public final class AnnotationDescriptor extends BaseDescriptor implements Descriptable {

  @NonNull
  public final Annotation annotation;

  public AnnotationDescriptor(@Nullable ElementName name, @NonNull Annotation annotation) {
    super(name, null);
    KotlinIntrinsics.checkNotNullParameter(annotation, "annotation");
    this.annotation = annotation;
  }

  @Override
  @NonNull
  public Descriptor toDescriptor() {
    // Each call builds a new wrapper object from the stored annotation, so two calls never return
    // the same instance.
    return (Descriptor)(new AnnotationDescriptorImpl(this.annotation));
  }

}
