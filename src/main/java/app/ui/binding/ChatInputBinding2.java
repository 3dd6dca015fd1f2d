/*
 * Binds the chat input layout, which is inflated straight into a caller-supplied parent rather
 * than producing a standalone root. inflate adds the layout's views to the parent and then binds
 * the parent itself, so rootView and getRoot return the caller's container, typed only as View.
 * bind resolves eighteen required children in a fixed order and throws naming the first ID that
 * cannot be found, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lqr.emoji.EmotionLayout;
import com.ixlatro.base.base.view.ShapeConstraintLayout;
import com.ixlatro.base.kit.ResourcesKit.Layout;
import com.ixlatro.base.kit.ResourcesKit.ViewIds;
import com.ixlatro.base.kit.widget.KeyboardHeightFrameLayout;
import com.ixlatro.base.kit.widget.ViewPagerFixed;

public final class ChatInputBinding2 implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the parent, not a view created from the
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ViewPagerFixed emotionPager;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final EditText inputField;

  /**
   * keyboardPanel and moreKeyboardPanel share the type KeyboardHeightFrameLayout and are told
   * apart only by their IDs.
   */
  @NonNull
  public final KeyboardHeightFrameLayout keyboardPanel;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final EmotionLayout emotionLayout;

  @NonNull
  public final KeyboardHeightFrameLayout moreKeyboardPanel;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout centerContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final AppCompatImageView cameraButton;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final ShapeConstraintLayout bottomBar;

  @NonNull
  public final AppCompatImageView sendIcon;

  /**
   * Takes every view already resolved; nothing is checked here, so bind is the route that
   * guarantees none is missing.
   */
  public ChatInputBinding2(@NonNull View rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView backButton, @NonNull ImageView emojiButton,
      @NonNull ViewPagerFixed emotionPager, @NonNull TextView sendText,
      @NonNull EditText inputField, @NonNull KeyboardHeightFrameLayout keyboardPanel,
      @NonNull ImageView addButton, @NonNull EmotionLayout emotionLayout,
      @NonNull KeyboardHeightFrameLayout moreKeyboardPanel, @NonNull ImageView voiceButton,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout centerContainer,
      @NonNull LinearLayout rightContainer, @NonNull AppCompatImageView cameraButton,
      @NonNull TextView recordText, @NonNull ShapeConstraintLayout bottomBar,
      @NonNull AppCompatImageView sendIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.emojiButton = emojiButton;
    this.emotionPager = emotionPager;
    this.sendText = sendText;
    this.inputField = inputField;
    this.keyboardPanel = keyboardPanel;
    this.addButton = addButton;
    this.emotionLayout = emotionLayout;
    this.moreKeyboardPanel = moreKeyboardPanel;
    this.voiceButton = voiceButton;
    this.leftContainer = leftContainer;
    this.centerContainer = centerContainer;
    this.rightContainer = rightContainer;
    this.cameraButton = cameraButton;
    this.recordText = recordText;
    this.bottomBar = bottomBar;
    this.sendIcon = sendIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings in this package there is no overload without a parent and no attach
   * flag: the parent is required and always receives the views.
   */
  @NonNull
  public static ChatInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added to
    // parent during this call and the returned view is not needed.
    inflater.inflate(Layout.chatInput, parent);
    // Binding parent means the lookups run over everything the parent holds, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static ChatInputBinding2 bind(@NonNull View rootView) {
    // Shared by all lookups: each step writes its ID before testing the result, so after a break
    // it names the missing view, e.g. if the first fifteen views resolve but recordText does not,
    // id is ViewIds.recordText.
    int id;
    missingId: {
      id = ViewIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.emojiButton;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = ViewIds.emotionPager;
      ViewPagerFixed emotionPager = ViewBindings.findChildViewById(rootView, id);
      if (emotionPager == null) {
        break missingId;
      }

      id = ViewIds.sendText;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = ViewIds.inputField;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ViewIds.keyboardPanel;
      KeyboardHeightFrameLayout keyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = ViewIds.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = ViewIds.emotionLayout;
      EmotionLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = ViewIds.moreKeyboardPanel;
      KeyboardHeightFrameLayout moreKeyboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (moreKeyboardPanel == null) {
        break missingId;
      }

      id = ViewIds.voiceButton;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = ViewIds.leftContainer;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.centerContainer;
      LinearLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerContainer == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.cameraButton;
      AppCompatImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = ViewIds.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = ViewIds.bottomBar;
      ShapeConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.sendIcon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View can be bound as long as all eighteen
      // children are found under it.
      return new ChatInputBinding2(rootView, titleText, backButton, emojiButton, emotionPager,
          sendText, inputField, keyboardPanel, addButton, emotionLayout, moreKeyboardPanel,
          voiceButton, leftContainer, centerContainer, rightContainer, cameraButton, recordText,
          bottomBar, sendIcon);
    }
    // Reached only by a break out of the labelled block; the resource name makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
