/*
 * Records mono audio from the voice-communication source into a given file with MediaRecorder,
 * asking for audio focus before starting and giving it up when stopping. startRecording builds a
 * fresh recorder each time, and stopRecording releases it and sets it to null. Because of that,
 * getMaxAmplitude reads a live level only between the two calls and returns 0 otherwise. A
 * permanent focus loss delivered to onAudioFocusChange ends the recording through the same
 * stopRecording path.
 */
package app.ui.binding;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

public class AudioRecorder implements AudioManager.OnAudioFocusChangeListener {
    public Context context;
    public MediaRecorder mediaRecorder;
    public AudioManager audioManager;
    /**
     * Set only on API 26 and above; stopRecording abandons focus with this same request object
     * there.
     */
    public AudioFocusRequest focusRequest;

    public AudioRecorder(Context context) {
        this.context = context;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss stops recording; gains and transient losses, including duckable
        // ones, leave it running.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                stopRecording();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
        }
    }

    public int getMaxAmplitude() {
        try {
            // Between recordings mediaRecorder is null, so the exception is caught and 0 is
            // returned, which reads as silence.
            return mediaRecorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }

    public void startRecording(String fname) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAcceptsDelayedFocusGain(true)
                    .setWillPauseWhenDucked(true)
                    .setOnAudioFocusChangeListener(this, new Handler())
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26 the listener itself is registered, and stopRecording abandons focus by
            // passing this same object.
            audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        }

        // MediaRecorder needs its source set before its format, and its format before its encoder.
        // Any failure is printed and focus and the recorder are given up; the caller cannot tell.
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSamplingRate(8000);
            mediaRecorder.setAudioEncodingBitRate(12200);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

            mediaRecorder.setOutputFile(fname);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopRecording();
        }
    }

    /**
     * Focus is released before the recorder stops. If either step throws, it is printed and
     * swallowed; the recorder is released either way.
     */
    public void stopRecording() {
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            // Setting this to null lets a repeated stop skip release, and makes later
            // getMaxAmplitude calls return 0.
            mediaRecorder = null;
        }
    }

    public interface ErrorListener {
        void onError(String msg);
    }
}
