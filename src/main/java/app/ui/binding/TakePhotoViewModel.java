package app.ui.binding;

import com.ixlatro.base.base.BaseViewModel2;

/** View model of the camera screen (TakePhotoActivity); the camera view holds all its state. */
public class TakePhotoViewModel extends BaseViewModel2 {
}
