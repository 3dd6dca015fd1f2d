/*
 * Turns a press-and-hold on a text view into a voice recording, shown in a bottom popup with a
 * scrolling level waveform and elapsed seconds. Touch events drive it: down starts the recorder
 * and a 200 ms tick loop, moving outside marks the take for cancelling, and up or cancel either
 * discards the take or stops and reports it. Takes longer than the minimum go to the
 * RecordListener as a file path and whole seconds; when gain is enabled, they first pass through a
 * conversion on the chat main handler. attach must run first, since onTouch ignores events until a
 * press view is set. The recording and willCancel flags are shared by the touch handler, the tick
 * loop and both stop paths.
 */
package app.ui.binding;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixlatro.base.base.view.ShapeTextView;
import com.ixlatro.base.kit.R;
import com.valrenex.chatim.remote.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceRecordButton implements View.OnTouchListener {
    public Context context;
    public RecordListener listener;
    public AudioRecorder recorder;
    public String audioPath;
    /**
     * True from a press until stopRecording or finishRecording; the tick loop keeps rescheduling
     * itself only while it holds.
     */
    public boolean recording;
    /**
     * Set while the finger is outside the button; a release in that state discards the take
     * instead of sending it.
     */
    public boolean willCancel;
    public View anchorView;
    public TextView pressView;
    public PopupWindow popup;
    public ImageView iconView;
    public LinearLayout waveContainer;
    public TextView hintView;
    public ShapeTextView durationView;
    public Handler handler;
    public long startTime;
    public int minDurationMs = 1000;
    public int timeoutMs = AudioConfig.maxRecordSecs * 1000;
    public int warnWindowMs = 5000;
    public boolean timedOut;
    public int soundId;
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * A single shared instance, so a later press can cancel the delayed dismiss with
     * removeCallbacks.
     */
    private final Runnable dismissTask = () -> dismissPopup();

    public List<LinearLayout> containers = new ArrayList<>();
    /**
     * Mirrors the bars added to waveContainer, oldest first, so the oldest can be found and
     * removed when the row is full.
     */
    public List<View> waveBars = new ArrayList<>();

    public VoiceRecordButton(Context context) {
        this.context = context;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (pressView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断位置是否在控件内部
                if (isTouchOutside(v, event)) {
                    if (listener != null) {
                        listener.onStateChanged(RecordState.TO_CANCEL);
                    }
                    // Switches the popup to the cancel icon, cancel color and cancel text.
                    showNormalHint();
                    willCancel = true;
                } else {
                    // Moving back inside restores the recording look only when the take was marked
                    // for cancelling.
                    showPopupIfCancelled();
                    willCancel = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (willCancel) {
                    // A release outside the button reports a cancellation rather than a finished
                    // recording.
                    finishRecording();
                } else {
                    if (recording) {
                        stopRecording();
                    }
                }
                break;
        }
        // Consuming the down event is what makes Android deliver the following move and up events
        // to this listener.
        return true;
    }

    public void attach(View anchorView, TextView pressView) {
        this.anchorView = anchorView;
        this.pressView = pressView;
        pressView.setText(R.string.voice_press_button);
        pressView.setOnTouchListener(this);
        soundId = soundPool.load(context, R.raw.record_end_sound, 0);
    }

    public void detach() {
        anchorView = null;
        pressView = null;
        //释放
        soundPool.unload(soundId);
    }

    public final String createAudioPath() {
        File dir = new File(context.getFilesDir(), "audio");
        if (!dir.exists()) {
            dir.mkdir();
        }
        File f = new File(dir, System.currentTimeMillis() + "");
        return f.getAbsolutePath();
    }

    public final void startRecording() {
        recording = true;
        // stopRecording sets recorder to null, so a finished take gets a fresh AudioRecorder here.
        if (recorder == null) {
            recorder = new AudioRecorder(context);
        }
        if (handler == null) {
            handler = new Handler();
        }
        // Drops a dismiss still pending from an earlier too-short recording.
        handler.removeCallbacks(dismissTask);
        audioPath = createAudioPath();
        recorder.startRecording(audioPath);

        if (null != listener) {
            listener.onStateChanged(RecordState.START);
        }

        // Taken after the recorder has started, so setup time is not counted in the duration.
        startTime = System.currentTimeMillis();
        showPopup();
        tick();

        if (vibrator.hasVibrator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /**
     * Recordings of minDurationMs or shorter are discarded with a "too short" hint that disappears
     * after 1 s. Longer ones are reported in whole seconds, for example 2999 ms gives 2. Clearing
     * the recording flag ends the tick loop; the handler is kept for the next press.
     */
    public final void stopRecording() {
        if (!recording) {
            return;
        }
        if (null != recorder) {
            recorder.stopRecording();
        }
        // Plays the end sound once at 10 percent volume on both channels, at normal rate.
        soundPool.play(soundId, 0.1f, 0.1f, 0, 0, 1);
        if (null != listener) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > minDurationMs) {
                // 再发送
                if (AudioConfig.gainEnabled) {
                    // The conversion and delivery are posted, so the listener hears of the take
                    // only after this method has returned and the popup is gone.
                    ChatManager.getInstance().getMainHandler().post(() -> {
                        sendRecording(duration);
                    });
                } else {
                    listener.onFinished(audioPath, (int) duration / 1000); //记录录音时间
                }
                dismissPopup();
            } else {
                showCancelHint();
                // Leaves the too-short hint visible for 1000 ms before dismissing; startRecording
                // cancels this if the button is pressed again first.
                handler.postDelayed(dismissTask, 1000);
            }
        } else {
            dismissPopup();
        }
        willCancel = false;
        recording = false;
        recorder = null;
    }

    /**
     * Stops the recorder, sends onError with the cancelled text and closes the popup. recorder is
     * kept, so the next press reuses it with a new MediaRecorder.
     */
    public final void finishRecording() {
        if (null != recorder) {
            recorder.stopRecording();
        }
        if (null != listener) {
            listener.onError(context.getString(R.string.voice_record_cancelled));
        }
        dismissPopup();
        willCancel = false;
        recording = false;
    }

    /**
     * Called by tick once the timeout passes; it stops and reports the take the same way a normal
     * release does.
     */
    public final void autoStop() {
        stopRecording();
    }

    public final void tick() {
        if (recording) {
            long now = System.currentTimeMillis();
            // 超时
            if (now - startTime > timeoutMs) {
                autoStop();
                return;
            }
            // With a 60 s timeout and the default 5000 ms window, this fires past 55000 ms, and
            // TO_TIMEOUT is sent again on every 200 ms tick until the take ends.
            if (now - startTime > timeoutMs - warnWindowMs) {
                timedOut = true;
                if (null != listener) {
                    listener.onStateChanged(RecordState.TO_TIMEOUT);
                }
            }
            int secs = (int) ((now - startTime) / 1000L);
            if (secs <= timeoutMs) {
                updateWaveform();
                updateElapsedSeconds(secs);
            }
            // Once recording is false, the next tick does nothing and the loop ends.
            handler.postDelayed(() -> tick(), 200);
        }
    }

    public final void updateElapsedSeconds(int secs) {
        if (null != durationView) {
            // For example, 7 is shown as 7 followed by a double quote.
            durationView.setText(String.format("%s\"", secs));
        }
        if (willCancel) {
            // While the take is marked for cancelling, the cancel look set by the move handler is
            // not overwritten.
            return;
        }
        if (null != hintView) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.voice_hint_recording);
        }
        if (null != iconView) {
            iconView.setImageResource(R.drawable.ic_voice_recording);
        }
        if (null != durationView) {
            durationView.setVisibility(View.VISIBLE);
            durationView.setSdColor(context.getColor(R.color.voice_bubble_normal));
            durationView.applyShapeBackground();
        }
    }

    public final void updateWaveform() {
        int maxA = recorder.getMaxAmplitude();
        // getMaxAmplitude tops out at 32767, so without gain l runs from 0 to 7. For example,
        // 16384 gives 16384 * 8 / 32768 = 4, which picks height 5. Gain multiplies first, so
        // larger values fall into the default case.
        int l = AudioConfig.gainEnabled ? maxA * 8 * AudioConfig.gain / 32768 : maxA * 8 / 32768;
        switch (l) {
            case 0:
                addWaveBar(3);
                break;
            case 1:
            case 2:
            case 3:
                addWaveBar(4);
                break;
            case 4:
            case 5:
            case 6:
                addWaveBar(5);
                break;
            default:
                addWaveBar(6);
        }
    }

    public final void addWaveBar(int height) {
        View view = new View(context);
        view.setBackgroundResource(R.drawable.bg_voice_wave_bar);
        // Height is the level times 10 px, so level 5 gives a bar 10 px wide and 50 px tall.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, height * 10);
        params.setMargins(5, 0, 5, 0);
        view.setLayoutParams(params);
        if (null != waveContainer) {
            waveContainer.addView(view);
            waveBars.add(view);
            // Each bar takes 20 px with its margins; in a 400 px row the 21st bar pushes the
            // oldest one out, keeping 20.
            if (waveContainer.getWidth() < waveBars.size() * 20) {
                View vw = waveBars.get(0);
                waveContainer.removeView(vw);
                waveBars.remove(0);
            }
        }
    }

    public final void showNormalHint() {
        if (popup == null) {
            return;
        }
        if (null != durationView) {
            durationView.setSdColor(context.getColor(R.color.voice_bubble_cancel));
            durationView.applyShapeBackground();
        }
        if (null != iconView) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.ic_voice_cancel);
        }
        if (null != hintView) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.voice_hint_cancel);
        }
    }

    /**
     * Runs on the chat main handler. The converted file is the source path plus a suffix. On
     * success the source is deleted and the new path is reported; otherwise the source path is
     * reported unchanged.
     */
    public final void sendRecording(long duration) {
        String pcmPath = audioPath + "-amf";
        boolean ok = AudioFileUtils.convert(audioPath, pcmPath, AudioConfig.gain);
        if (ok) {
            new File(audioPath).delete();
            listener.onFinished(pcmPath, (int) duration / 1000); //记录录音时间
        } else {
            listener.onFinished(audioPath, (int) duration / 1000); //记录录音时间
        }
    }

    /**
     * Shows the too-short text with the recording icon and normal color, while stopRecording waits
     * to dismiss the popup.
     */
    public final void showCancelHint() {
        if (iconView != null) {
            iconView.setImageResource(R.drawable.ic_voice_recording);
        }
        if (hintView != null) {
            hintView.setText(R.string.voice_hint_too_short);
        }
        if (durationView != null) {
            durationView.setSdColor(context.getColor(R.color.voice_bubble_normal));
            durationView.applyShapeBackground();
        }
    }

    public final void dismissPopup() {
        if (popup == null) {
            return;
        }
        popup.dismiss();
        // Clearing the view references turns later hint and duration updates into no-ops;
        // waveContainer and waveBars are left as they are.
        popup = null;
        iconView = null;
        hintView = null;
        durationView = null;
        timedOut = false;
        willCancel = false;
    }

    public final void showPopup() {
        if (popup == null) {
            View view = View.inflate(context, R.layout.popup_voice_record, null);
            iconView = view.findViewById(R.id.iv_voice_icon);
            waveContainer = view.findViewById(R.id.ll_voice_wave);
            hintView = view.findViewById(R.id.tv_voice_hint);
            durationView = view.findViewById(R.id.tv_voice_duration);
            popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setFocusable(false);
            popup.setOutsideTouchable(false);
            popup.setTouchable(true);
        }
        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        if (null != hintView) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.voice_hint_recording);
        }
        if (null != iconView) {
            iconView.setImageResource(R.drawable.ic_voice_recording);
        }
        if (null != durationView) {
            durationView.setSdColor(context.getColor(R.color.voice_bubble_normal));
            durationView.applyShapeBackground();
        }
    }

    public final void showPopupIfCancelled() {
        if (!willCancel) {
            return;
        }
        showPopup();
    }

    public final boolean isTouchOutside(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Above the view counts as outside only past 40 px: with the view's top at y=1000, a touch
        // at y=970 is inside and one at y=950 is outside. A touch below the view never counts as
        // outside.
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + v.getWidth()
                || event.getRawY() < (location[1] - 40);
    }

    public boolean isPopupShowing() {
        return popup != null;
    }

    /**
     * 超时提醒时长
     *
     * @param warnWindowSecs 秒
     */
    public void setWarnWindowMs(int warnWindowSecs) {
        this.warnWindowMs = warnWindowSecs * 1000;
    }

    /**
     * 录音超时设置
     *
     * @param timeoutSecs 秒
     */
    public void setTimeoutMs(int timeoutSecs) {
        this.timeoutMs = timeoutSecs * 1000;
    }

    /**
     * 最短录音时长
     *
     * @param minDurationSecs 秒
     */
    public void setMinDurationMs(int minDurationSecs) {
        this.minDurationMs = minDurationSecs * 1000;
    }

    /**
     * 设置录音监听
     *
     * @param listener 监听
     */
    public void setListener(RecordListener listener) {
        this.listener = listener;
    }


    /**
     * onFinished gets the file path and whole seconds, onError carries the cancelled text, and
     * onStateChanged reports START, TO_CANCEL and TO_TIMEOUT from this class.
     */
    public interface RecordListener {
        void onFinished(String audioPath, int second);

        void onError(String message);

        void onStateChanged(RecordState state);
    }

    public enum RecordState {
        START,
        RECORDING,
        TO_CANCEL,
        TO_TIMEOUT,
    }
}
