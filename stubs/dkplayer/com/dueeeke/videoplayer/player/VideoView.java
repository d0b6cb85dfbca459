// Stand-in for DKVideoPlayer 3.x VideoView (com.dueeeke.videoplayer.player), written from the
// app's calls: plays a URL through android.widget.VideoView and reports its play states
// (preparing, prepared, playing, paused, completed, error) to its listeners and its controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    /**
     * This stub has no buffering states. DKVideoPlayer 3.x also reports STATE_BUFFERING and
     * STATE_BUFFERED, which this VideoView never sends.
     */
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Only the normal player state exists here, so nothing ever reports full screen or tiny
     * screen, unlike the library's VideoView.
     */
    public static final int PLAYER_NORMAL = 10;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final android.widget.VideoView mPlayer;
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private BaseVideoController mController;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;
    private final int[] mVideoSize = {0, 0};

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new android.widget.VideoView(context);
        addView(mPlayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
        mPlayer.setOnPreparedListener(mp -> {
            mVideoSize[0] = mp.getVideoWidth();
            mVideoSize[1] = mp.getVideoHeight();
            setPlayState(STATE_PREPARED);
            if (mCurrentPlayState == STATE_PREPARED) {
                mPlayer.start();
                setPlayState(STATE_PLAYING);
            }
        });
        mPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
    }

    private void setPlayState(int state) {
        mCurrentPlayState = state;
        if (mController != null) mController.setPlayState(state);
        for (OnStateChangeListener l : new ArrayList<>(mListeners)) l.onPlayStateChanged(state);
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) removeView(mController);
        mController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayerState(PLAYER_NORMAL);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void start() {
        if (mUrl == null) return;
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            resume();
            return;
        }
        setPlayState(STATE_PREPARING);
        mPlayer.setVideoURI(Uri.parse(mUrl));
        mPlayer.requestFocus();
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING) {
            mPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED || mCurrentPlayState == STATE_PREPARED) {
            mPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        mPlayer.stopPlayback();
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /** Width and height of the video, known once it is prepared. */
    public int[] getVideoSize() {
        return mVideoSize;
    }
}
