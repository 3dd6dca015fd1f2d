/*
 * Builds the chat's input controls inside itself once setupConversation is called. These are a
 * text field with a send button, a voice mode that swaps the field for a record area, an emoji and
 * sticker pager, the media picker and the camera. Every route (typed text, stickers, recorded
 * sound, camera results, and media sent through the ConversationController methods) ends in send.
 * send hands the content to ChatManager for the panel's conversation and, on success, reports the
 * returned message to the listener. The host must be a FragmentActivity, since it is cast to one
 * for the picker, the camera launcher and the lifecycle observer.
 */
package com.ixlatro.base.kit.conversation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.ixlatro.base.kit.mm.TakePhotoActivity;
import com.lqr.emoji.EmotionLayout;

import com.valrenex.chatim.message.ImageMessageContent;
import com.valrenex.chatim.message.Message;
import com.valrenex.chatim.message.MessageContent;
import com.valrenex.chatim.message.SoundMessageContent;
import com.valrenex.chatim.message.TextMessageContent;
import com.valrenex.chatim.message.VideoMessageContent;
import com.valrenex.chatim.model.Conversation;
import com.valrenex.chatim.remote.ChatManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.ui.binding.AppHost;
import app.ui.binding.ChatInputBinding2;
import app.ui.binding.ConversationController;
import app.ui.binding.MediaPicker;
import app.ui.binding.EmojiCallback;
import app.ui.binding.EmojiPagerAdapter;
import app.ui.binding.EmojiTextHelper;
import app.ui.binding.StickerManager;
import app.ui.binding.OperationCallback;
import app.ui.binding.VoiceRecordButton;

/** The chat input panel at the foot of the conversation screen: it sends what is typed or picked through ChatManager. */
public class ConversationInputPanel extends LinearLayout implements ConversationController {
    public ChatInputBinding2 binding;
    private Conversation conversation;
    private OnMessageSentListener listener;
    /** The sticker management was opened: its changes show when the chat is back. */
    private boolean stickersChanged;

    /** Hears each message the server took. */
    public interface OnMessageSentListener {
        void onMessageSent(Message message);
    }

    public ConversationInputPanel(Context context) {
        super(context);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run once, before the panel is used and while the host activity is still being created.
     * binding is null until then, and the camera launcher registration below throws if the
     * activity has already started.
     */
    public void setupConversation(Conversation conversation, OnMessageSentListener listener) {
        this.conversation = conversation;
        this.listener = listener;
        // Inflates the panel's layout with this panel as the parent, so the views sit inside it.
        binding = ChatInputBinding2.inflate(LayoutInflater.from(getContext()), this);
        binding.sendText.setOnClickListener(v -> sendText());
        // The panel starts in text mode.
        binding.recordText.setVisibility(GONE);
        binding.voiceButton.setOnClickListener(v -> {
            // Tapping flips the mode: a hidden record area is shown and the text field hidden, and
            // the other way round.
            boolean voice = binding.recordText.getVisibility() != VISIBLE;
            binding.recordText.setVisibility(voice ? VISIBLE : GONE);
            binding.inputField.setVisibility(voice ? GONE : VISIBLE);
        });
        setupEmotions();
        MediaPicker picker = new MediaPicker();
        picker.activity = (FragmentActivity) getContext();
        // The picker sends through this panel's ConversationController methods.
        picker.messageSender = this;
        binding.addButton.setOnClickListener(v -> picker.pickMedia(v, conversation));
        ActivityResultLauncher<Intent> camera = picker.activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    Intent data = result.getData();
                    // A result with no data, a code other than RESULT_OK or an empty path sends
                    // nothing.
                    String path = data == null ? null : data.getStringExtra("path");
                    if (result.getResultCode() != Activity.RESULT_OK || path == null || path.isEmpty()) return;
                    // A result without the "take_photo" extra counts as a photo. The same file
                    // serves as both the image and the thumbnail source.
                    if (data.getBooleanExtra("take_photo", true)) sendImageMessage(conversation, new File(path), new File(path));
                    else sendVideoMessage(conversation, new File(path));
                });
        binding.cameraButton.setOnClickListener(v -> camera.launch(new Intent(getContext(), TakePhotoActivity.class)));
        VoiceRecordButton recordButton = new VoiceRecordButton(getContext());
        recordButton.attach(this, binding.recordText);
        recordButton.setListener(new VoiceRecordButton.RecordListener() {
            @Override
            public void onFinished(String audioPath, int second) {
                // second is the recorded length in seconds and becomes the sound's duration.
                SoundMessageContent sound = new SoundMessageContent();
                sound.localPath = audioPath;
                sound.setDuration(second);
                send(sound);
            }

            @Override
            public void onError(String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            // Record state changes are not shown here.
            @Override
            public void onStateChanged(VoiceRecordButton.RecordState state) {
            }
        });
    }

    /** The emoji and sticker pages: an emoji goes into the text, a sticker is sent as its picture. */
    private void setupEmotions() {
        // The sticker store is initialised with its default path only when no root path is set
        // yet.
        if (StickerManager.rootPath == null) StickerManager.initWithDefaultPath(getContext());
        // The collect folder is the Collect page, which holds the add tile.
        StickerManager.getCollectPath(getContext());
        // One dp2px value is passed as both of the adapter's first two size arguments.
        int size = StickerManager.dp2px(40);
        binding.emotionPager.setAdapter(new EmojiPagerAdapter(size, size, true, new EmojiCallback() {
            @Override
            public void onEmojiSelected(String emoji) {
                // "/DEL" is never inserted as text. A delete key event makes the field remove text
                // just as its own backspace would.
                if ("/DEL".equals(emoji)) {
                    binding.inputField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                // getSelectionStart gives -1 when there is no cursor, and the emoji then goes at
                // 0. Example: with the cursor at 3, a two-character emoji is inserted at 3 and
                // addEmojiSpans is given start 3 and length 2.
                int start = Math.max(binding.inputField.getSelectionStart(), 0);
                binding.inputField.getText().insert(start, emoji);
                EmojiTextHelper.addEmojiSpans(getContext(), binding.inputField.getText(), start, emoji.length());
            }

            @Override
            public void onStickerSelected(String category, String name, String path) {
                // A sticker is sent as an image message that points at its local file.
                ImageMessageContent sticker = new ImageMessageContent();
                sticker.localPath = path;
                send(sticker);
            }

            @Override
            public void onAddClick() {
                // The management hands its list back to this panel's Collect page when it closes.
                StickerManager.getInstance().currentIndex = binding.emotionPager.getCurrentItem() - 1;
                binding.emotionLayout.adapter = ((EmojiPagerAdapter) binding.emotionPager.getAdapter()).collectAdapter;
                EmotionLayout.openPanel = binding.emotionLayout;
                ((AppHost) getContext().getApplicationContext()).openStickerManage((Activity) getContext());
                // Marks the pager for a rebuild on the next resume.
                stickersChanged = true;
            }
        }));
        // Back from the management, the pages are made again from the collected stickers it left.
        ((FragmentActivity) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // Only the first resume after an add tap rebuilds the pages; every other resume does
            // nothing.
            if (event != Lifecycle.Event.ON_RESUME || !stickersChanged) return;
            stickersChanged = false;
            int page = binding.emotionPager.getCurrentItem();
            // Setting the same adapter again makes the pager rebuild its pages, and the page that
            // was in view is then restored without animation.
            binding.emotionPager.setAdapter(binding.emotionPager.getAdapter());
            binding.emotionPager.setCurrentItem(page, false);
        });
        // The pager starts hidden, and the emoji button toggles it.
        binding.emotionPager.setVisibility(GONE);
        binding.emojiButton.setOnClickListener(v -> binding.emotionPager.setVisibility(binding.emotionPager.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    /** An empty or blank text is not sent. */
    public void sendText() {
        String text = binding.inputField.getText().toString();
        // The check trims, but the text is sent as typed: "  hi " goes out with its spaces.
        if (text.trim().isEmpty()) return;
        send(new TextMessageContent(text));
        // The field is cleared right after the hand-off, not after the server answers.
        binding.inputField.setText("");
    }

    /**
     * The conversation argument is not read; the content always goes to the panel's own
     * conversation.
     */
    @Override
    public void sendMessage(Conversation conversation, MessageContent content) {
        send(content);
    }

    @Override
    public void sendGifMessage(Conversation conversation, String path, byte[] thumbnail) {
        // GIFs go out as image messages carrying the supplied thumbnail bytes.
        ImageMessageContent image = new ImageMessageContent();
        image.localPath = path;
        image.setThumbnailBytes(thumbnail);
        send(image);
    }

    @Override
    public void sendVideoMessage(Conversation conversation, File file) {
        // No thumbnail is set for videos here.
        VideoMessageContent video = new VideoMessageContent();
        video.localPath = file.getAbsolutePath();
        send(video);
    }

    /** The thumbnail is the picked file scaled down to at most 200 pixels a side. */
    @Override
    public void sendImageMessage(Conversation conversation, File imageFile, File file) {
        ImageMessageContent image = new ImageMessageContent();
        image.localPath = imageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The longer side is divided by 200 in integer division, with a floor of 1. Example:
        // 4000x3000 gives 20, and 150x100 gives 0, raised to 1. An unreadable file reports sizes
        // of -1 and also ends at 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
        options.inJustDecodeBounds = false;
        Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that fails to decode is still sent, just without a thumbnail.
        if (thumbnail != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The thumbnail is compressed as JPEG at quality 70 into memory.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
            image.setThumbnailBytes(bytes.toByteArray());
        }
        send(image);
    }

    public void send(MessageContent content) {
        // The callback cannot assign a local variable, so a one-element array carries the message
        // sendMessage returns. That slot is filled only once the call has returned.
        Message[] sent = new Message[1];
        sent[0] = ChatManager.getInstance().sendMessage(conversation, content, new OperationCallback() {
            @Override
            public void onSuccess() {
                // The listener is the one set in setupConversation, and it is called only on
                // success.
                listener.onMessageSent(sent[0]);
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure only a toast with the error code appears, and the listener is not
                // called.
                Toast.makeText(getContext(), "send failed: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
