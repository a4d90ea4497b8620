/*
 * Bound Android service that owns one Mp3Player and lets clients drive it through MyBinder, whose
 * methods forward to the player. The player posts integer codes to the handler field, which turns
 * them into calls on the binder's PlayStatusListener and, for play, completion and position, on
 * the static Mp3StausListener. Audio-focus changes and headset callbacks pause, resume or skip
 * tracks. Each handled pause also broadcasts the current track id and position. handleMessage
 * reads myBinder, which onBind creates.
 */
package com.tb.medialibrary;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZDataSource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Mp3Service extends Service implements Mp3BroadcastReceiver.onHeadsetListener, AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    private MyBinder myBinder;
    private Mp3Player mp3Player;
    private Mp3BroadcastReceiver broadcastReceiver;
    /**
     * Records whether audio was playing at the last focus loss, so that a later focus gain resumes
     * only what the loss paused.
     */
    private boolean playing;
    /**
     * Changed only by the binder's start and pause, not by focus or headset events.
     */
    private boolean ServerIsPlay = true;

    private View mTopView;
    WindowManager manager = null;
    private Context mContext;

    /**
     * Static, so one listener is shared by every service instance. It may be null and is checked
     * before each use.
     */
    private static Mp3StausListener mp3StausListener;

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mp3Player == null) {
            return;
        }
        // AUDIOFOCUS_LOSS has no break and falls into the LOSS_TRANSIENT handling. That case falls
        // into CAN_DUCK, whose break ends the switch, so ducking itself changes nothing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:

                /**你已经得到了音频焦点。**/
                if (playing) {
                    mp3Player.start();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:

                /**你已经失去了音频焦点很长的时间。你必须停止所有的音频播放。**/
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Pauses and remembers that playback was running; if it was already stopped,
                // playing is cleared so the next gain does not start it.
                if (mp3Player.isPlaying()) {
                    mp3Player.pause();
                    playing = true;
                } else {
                    playing = false;
                }

                /**你暂时失去了音频焦点，但是你将在不久把它还回来。
                 **你必须停止所有的音频播放，但你可以保持你的播放状态,
                 因为很快你将收回转接。**/
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                /**
                 * 你暂时失去了音频焦点，但是你可以弱化你的音频。
                 * 换句话说，你可以继续播放，但必须降低你的音频输出(即，做低录音音量)直到焦点返回**/
                break;
        }
    }

    /**
     * Control contract a bound client receives through onBind; MyBinder implements each call by
     * delegating to mp3Player.
     */
    public interface controlManager {

        void setJzDataSource(List<JZDataSource> jzDataSource);

        List<JZDataSource> getJzDataSource();

        void start();

        boolean isPlaying();

        void pause();

        void singlePlayer();

        void orderPlayer();

        void seekTo(long time);

        void next();

        void previous();

        long getDuration();

        long getCurrentPosition();

        String getCurrentUrl();

        void release();

        void reset();

        int getIndex();

        int getPercent();

        void setPlayStatusListener(PlayStatusListener playStatusListener);

    }

    public class MyBinder extends Binder implements controlManager {

        /**
         * While this is null, the handler drops every player message, including those meant for
         * the static listener.
         */
        private PlayStatusListener playStatusListener;

        @Override
        public void setPlayStatusListener(PlayStatusListener playStatusListener) {
            this.playStatusListener = playStatusListener;
        }

        @Override
        public void setJzDataSource(List<JZDataSource> jzDataSource) {
            // The player copies the list, so later changes to the caller's list are not seen.
            mp3Player.setJzDataSource(jzDataSource);
        }

        @Override
        public List<JZDataSource> getJzDataSource() {
            // Returns null when no player exists.
            if (mp3Player == null) {
                return null;
            }
            return mp3Player.getJzDataSource();
        }

        @Override
        public void start() {
            mp3Player.start();
            ServerIsPlay = true;

        }

        @Override
        public boolean isPlaying() {
            return mp3Player.isPlaying();
        }

        @Override
        public void pause() {
            mp3Player.pause();
            ServerIsPlay = false;
        }

        @Override
        public void singlePlayer() {
            mp3Player.ijkSinglePlayer();
        }

        @Override
        public void orderPlayer() {
            mp3Player.ijkOrderPlayer();
        }

        public boolean isSinglePlayer() {
            return mp3Player.ijkIsSinglePlayer();
        }

        @Override
        public void seekTo(long time) {
            mp3Player.seekTo(time);
        }

        @Override
        public void next() {
            mp3Player.ijkNext();
        }

        @Override
        public void previous() {
            mp3Player.ijkPrevious();
        }

        @Override
        public void release() {
            mp3Player.release();
        }

        @Override
        public void reset() {
            mp3Player.reset();
        }

        @Override
        public int getIndex() {
            return mp3Player.ijkGetIndex();
        }

        @Override
        public long getDuration() {
            return mp3Player.getDuration();
        }

        @Override
        public long getCurrentPosition() {
            return mp3Player.getCurrentPosition();
        }

        @Override
        public String getCurrentUrl() {
            // Returns an empty string until prepare has set a data source; otherwise it returns
            // the URL of the entry last prepared.
            if (mp3Player.jzDataSource == null) {
                return "";
            } else {
                return mp3Player.jzDataSource.getCurrentUrl().toString();
            }
        }

        @Override
        public int getPercent() {
            return mp3Player.ijkGetPercent();
        }

    }

    /**
     * One callback per player message code; the index passed in is the player's index at the time
     * the message is handled.
     */
    public interface PlayStatusListener {

        void play(int index);

        void pause(int index);

        void complete();

        void noPrevious(int index);

        void previous(int index);

        void noNext(int index);

        void next(int index);

        void changePlayPosition(int percent, long position, long max, boolean isPlay);

        void onRefresh(int index, Object... datas);
    }

    /**
     * Process-wide listener that receives play, completion and position ticks. Each tick also
     * carries the "id" of the current data source.
     */
    public interface Mp3StausListener {

        void changePlayPosition(int percent, long position, long max, boolean isPlay, String id);

        void complete();

        void play(int index);

    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind makes a new MyBinder, and the handler reads only the newest one. A listener
        // set on an earlier binder is therefore no longer called.
        myBinder = new Mp3Service.MyBinder();
        return myBinder;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (myBinder.playStatusListener == null) {
                return;
            }
            switch (msg.what) {
                case 6: // play
                    myBinder.playStatusListener.play(mp3Player.ijkGetIndex());
                    if (mp3StausListener != null) {
                        mp3StausListener.play(mp3Player.ijkGetIndex());
                    }
                    break;
                case 5: // pause
                    myBinder.playStatusListener.pause(mp3Player.ijkGetIndex());
                    // Every pause reaching the handler, whatever caused it, also sends the pause
                    // broadcast.
                    sendBroad();
                    break;
                case 7: // complete
                    myBinder.playStatusListener.complete();
                    if (mp3StausListener != null) {
                        mp3StausListener.complete();
                    }
                    break;
                case 1: // no previous
                    myBinder.playStatusListener.noPrevious(mp3Player.ijkGetIndex());
                    break;
                case 2: // previous
                    myBinder.playStatusListener.previous(mp3Player.ijkGetIndex());
                    break;
                case 3: // no next
                    myBinder.playStatusListener.noNext(mp3Player.ijkGetIndex());
                    break;
                case 4: // next
                    myBinder.playStatusListener.next(mp3Player.ijkGetIndex());
                    break;
                case 0: // change play position
                    myBinder.playStatusListener.changePlayPosition(mp3Player.ijkGetPercent(), mp3Player.getCurrentPosition(),
                            mp3Player.getDuration(), mp3Player.isPlaying());
                    if (mp3StausListener != null) {
                        // Expects the current data source's urlsMap to hold an "id" entry.
                        mp3StausListener.changePlayPosition(mp3Player.ijkGetPercent(), mp3Player.getCurrentPosition(),
                                mp3Player.getDuration(), mp3Player.isPlaying(), mp3Player.jzDataSource.urlsMap.get("id").toString());
                    }
                    break;
            }
        }

    };

    @Override
    public void onCreate() {
        mContext = this;
        // The player posts its status codes to handler, linking playback events to the listener
        // callbacks.
        mp3Player = new Mp3Player(handler);
        broadcastReceiver = new Mp3BroadcastReceiver(getBaseContext());
        broadcastReceiver.setOnHeadsetListener(this);
        audioManager = (AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE);
        // Requests transient focus once, when the service is created, for the music stream.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        manager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void pulloutHead() {
        if (mp3Player == null) {
            return;
        }
        mp3Player.pause();
    }

    @Override
    public void playOrPause() {
        if (mp3Player == null) {
            return;
        }
        if (mp3Player.isPlaying()) {
            mp3Player.pause();
        } else {
            mp3Player.start();
        }
    }

    @Override
    public void playNext() {
        if (mp3Player != null) {
            mp3Player.ijkNext();
        }
    }

    @Override
    public void playPrevious() {
        if (mp3Player != null) {
            mp3Player.ijkPrevious();
        }
    }

    /**
     * Sends the "com.tb.medialibrary.pause" broadcast with a "mp3Bundle" extra holding the track
     * "id" and "playtime" in player position units. Nothing is sent before any entry has been
     * prepared.
     */
    private void sendBroad() {
        if (mp3Player.jzDataSource != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("id", mp3Player.jzDataSource.urlsMap.get("id").toString());
            bundle.putLong("playtime", mp3Player.getCurrentPosition());
            intent.putExtra("mp3Bundle", bundle);
            intent.setAction("com.tb.medialibrary.pause");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Pauses before releasing, and handles a queued message 5 at once, so the pause
        // broadcast carries the last position.
        mp3Player.pause();
        if (handler.hasMessages(5)) {
            handler.removeMessages(5);
            handler.handleMessage(handler.obtainMessage(5));
        }
        // Releasing comes after the pause message is handled, so the broadcast read its position
        // from a live player.
        mp3Player.release();
        EventBus.getDefault().unregister(this);
        broadcastReceiver.unregisterHeadsetReceiver();
        manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (manager != null && mTopView != null) {
            manager.removeView(mTopView);
            mTopView = null;
        }
        super.onDestroy();
    }

    /**
     * Replaces any earlier listener; passing null stops these callbacks.
     */
    public static void setOnMp3StausListener(Mp3StausListener listener) {
        mp3StausListener = listener;
    }

    protected void gotoDetail(String url, long playtime) {

    }
}
