// Stand-in for the EaseUI kit of the Easemob IM SDK: records a voice message while the talk button is held (with
// MediaRecorder, into the chat's voice folder) and hands the file and its length in seconds to the callback.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.util.PathUtil;

import java.io.File;

public class EaseVoiceRecorderView extends RelativeLayout {
    private final TextView hintView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setText("手指上滑，取消发送");
        hintView.setTextColor(Color.WHITE);
        hintView.setBackgroundColor(0xAA000000);
        hintView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(hintView, lp);
        setVisibility(INVISIBLE);
    }

    /** Touch handler of the talk button: down starts, up sends (unless moved off the button), cancel drops. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                hintView.setText(event.getY() < 0 ? "松开手指，取消发送" : "手指上滑，取消发送");
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int length = stopRecording();
                    if (length > 0 && callback != null) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), length);
                    } else if (length == 0) {
                        Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        setVisibility(VISIBLE);
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
        startTime = System.currentTimeMillis();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failure to start is swallowed, leaving recorder null, so the later up gives -1 and
            // sends nothing, with no message to the user. EaseUI tells the user the recording
            // failed.
            recorder = null;
        }
    }

    /** Stops; the length in seconds, 0 when too short, -1 when nothing was recorded. */
    private int stopRecording() {
        setVisibility(INVISIBLE);
        if (recorder == null) return -1;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (seconds == 0 && voiceFile != null) voiceFile.delete();
        return seconds;
    }

    private void discardRecording() {
        stopRecording();
        if (voiceFile != null) voiceFile.delete();
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
