/*
 * Plays a list of audio sources one entry at a time and reports what happens to a Handler given at
 * construction, as integer message codes: 0 for a position tick, 1 to 4 for previous/next results,
 * 5 for pause, 6 for play and 7 for completion. setJzDataSource fills the list, and each prepare
 * builds a fresh IjkMediaPlayer for the entry at index. On completion, the mode flags decide
 * whether the same entry replays or the list advances. A background thread posts a tick each
 * second while playback runs.
 */
package com.tb.medialibrary;

import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import cn.jzvd.JZDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Mp3Player extends JZMediaIjkplayer {

    private List<JZDataSource> mDataSources;

    /**
     * Position in mDataSources of the entry to play; setJzDataSource, ijkNext and ijkPrevious keep
     * it between 0 and size - 1 (0 while the list is empty).
     */
    private int index = 0;

    /**
     * Last buffering percentage received in onBufferingUpdate. It starts at 1 and is read through
     * ijkGetPercent when a position tick is handled.
     */
    private int percent = 1;

    private Handler mp3Handler;

    /**
     * Repeat-one mode. ijkSinglePlayer and ijkOrderPlayer always set this flag and isOrder to
     * opposite values, so onCompletion takes at most one branch.
     */
    private boolean singlePlayer;

    private boolean isOrder = true;

    /**
     * Static, so one speed is shared by every instance. It is applied only when start resumes an
     * existing player, not in prepare.
     */
    public static float speedValue = 1.0f;

    /**
     * Kept so that start can check whether a tick thread is still running before making another.
     */
    private MyThread progressThread;

    public Mp3Player(Handler mp3Handler) {
        this.mp3Handler = mp3Handler;
        mDataSources = new ArrayList<>();
    }

    /**
     * Copies the entries into the player's own list, so later changes to the caller's list do not
     * reach it; an index past the new list's end is brought back to its last entry.
     */
    public void setJzDataSource(List<JZDataSource> list) {
        mDataSources.clear();
        mDataSources.addAll(list);
        index = Math.min(index, Math.max(0, mDataSources.size() - 1));

    }

    public List<JZDataSource> getJzDataSource() {
        return mDataSources;
    }

    @Override
    public void prepare() {
        // A new player is built on every call; the earlier ijkMediaPlayer is released first.
        try {
            release();
            ijkMediaPlayer = new IjkMediaPlayer();
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 1024 * 1024);
            ijkMediaPlayer.setOnPreparedListener(Mp3Player.this);
            ijkMediaPlayer.setOnVideoSizeChangedListener(Mp3Player.this);
            ijkMediaPlayer.setOnCompletionListener(Mp3Player.this);
            ijkMediaPlayer.setOnErrorListener(Mp3Player.this);
            ijkMediaPlayer.setOnInfoListener(Mp3Player.this);
            ijkMediaPlayer.setOnBufferingUpdateListener(Mp3Player.this);
            ijkMediaPlayer.setOnSeekCompleteListener(Mp3Player.this);
            ijkMediaPlayer.setOnTimedTextListener(Mp3Player.this);
            // With an empty list the player is still built with its listeners, but it gets no data
            // source and prepareAsync is never called.
            if (mDataSources.size() != 0) {
                // jzDataSource is set only here, so it names the entry last prepared; the service
                // reads it for the URL and the "id" of the current track.
                jzDataSource = mDataSources.get(index);
                ijkMediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString());
                ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ijkMediaPlayer.setScreenOnWhilePlaying(true);
                ijkMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // 7: complete
        mp3Handler.sendEmptyMessage(7);
        // Repeat-one replays the current index: release and reset clear the player, and start then
        // goes through prepare with the same index.
        if (singlePlayer) {
            Log.d("asdasgfasdxc", "single");
            release();
            reset();
            start();
        }
        if (isOrder) {
            Log.d("asdasgfasdxc", "order");
            ijkNext();
        }
    }

    @Override
    public void start() {
        // A position of zero or less is taken to mean nothing is loaded, so prepare builds a
        // player for mDataSources.get(index); otherwise the current player resumes at speedValue.
        if (getCurrentPosition() <= 0) {
            prepare();
        } else {
            ijkMediaPlayer.setSpeed(speedValue);
            ijkMediaPlayer.start();
        }
        // 6: play
        mp3Handler.sendEmptyMessage(6);
        // One progress thread serves every start; another is started only once it has ended.
        if (progressThread == null || !progressThread.isAlive()) {
            progressThread = new MyThread();
            progressThread.start();
        }
    }

    public void reset() {
        ijkMediaPlayer.reset();
    }

    @Override
    public void pause() {
        super.pause();
        // 5: pause
        mp3Handler.sendEmptyMessage(5);
    }


    public void ijkNext() {
        // Example with 3 entries: index 2 becomes 3, which is past 2, so it is set back to 2 and
        // code 3 is sent. With an empty list it becomes max(0, -1) = 0.
        index += 1;
        if (index > mDataSources.size() - 1) {
            index = Math.max(0, mDataSources.size() - 1);
            // 3: no next
            mp3Handler.sendEmptyMessage(3);
        } else {
            // start loads the new index only through prepare, which reads mDataSources.get(index).
            ijkMediaPlayer.reset();
            start();
            // 4: next
            mp3Handler.sendEmptyMessage(4);
        }
    }

    public void ijkPrevious() {
        // Example: index 0 becomes -1, is set back to 0, and code 1 is sent without touching
        // playback.
        index -= 1;
        if (index < 0) {
            index = 0;
            // 1: no previous
            mp3Handler.sendEmptyMessage(1);
        } else {
            ijkMediaPlayer.reset();
            start();
            // 2: previous
            mp3Handler.sendEmptyMessage(2);
        }
    }

    public void ijkSinglePlayer() {
        isOrder = false;
        singlePlayer = true;
    }

    public boolean ijkIsSinglePlayer() {
        return singlePlayer;
    }

    public void ijkOrderPlayer() {
        singlePlayer = false;
        isOrder = true;
    }

    public Integer ijkGetIndex() {
        return index;
    }

    public int ijkGetPercent() {
        return percent;
    }


    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
        super.onBufferingUpdate(iMediaPlayer, i);
        percent = i;
    }

    private class MyThread extends Thread {
        @Override
        public void run() {
            // Runs while the position does not pass the duration. It sleeps and posts code 0 only
            // while isPlaying is true, so at most one tick goes out per second.
            while (getCurrentPosition() <= getDuration()) {
                if (isPlaying()) {
                    try {
                        Thread.sleep(1000);
                        // 0: change play position
                        mp3Handler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
