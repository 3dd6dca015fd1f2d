package app.ui.binding;

/** The avatar picker's crop, UserProfileFragment's name for the picker's crop step {@link ImageCropEngine}. */
public class AvatarCropEngine extends ImageCropEngine {
}
