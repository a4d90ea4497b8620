/*
 * Adapts IjkMediaPlayer to JZMediaInterface, the engine interface of the Jzvd video player.
 * JZMediaManager drives the engine through the control methods, which all act on the
 * ijkMediaPlayer field and do nothing while it is null. Each prepare builds a fresh player with
 * this object as every listener. Its callbacks then come back here and are filtered by
 * isCurrentEngine before toPlayer posts them to whichever Jzvd is current. Buffering updates are
 * the one exception: they reach the constructor's Handler whether or not this engine is current.
 */
package com.tb.medialibrary;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Media engine of the video player on top of IjkMediaPlayer. prepare builds a new player for the
 * current jzDataSource URL, and onPrepared starts it.
 * <p>
 * While this engine is JZMediaManager's current one, the player's events go on to the Jzvd on
 * screen (on the main thread), and onPrepared also posts a MediaBusInfo with flag
 * "JZMediaIjkplayer" so the screen can seek to a saved position. Every buffering update is also
 * sent to the Handler given at construction, if any, as a message whose data has flag
 * "JZMediaIjkplayer" and "percent".
 */
public class JZMediaIjkplayer extends JZMediaInterface implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Replaced on every prepare. onPrepared compares against it, so callbacks from an older player
     * are told apart from those of the newest one.
     */
    protected IjkMediaPlayer ijkMediaPlayer;

    /**
     * Null when the no-argument constructor is used; buffering progress then goes only to the
     * Jzvd.
     */
    private Handler handler;

    public JZMediaIjkplayer() {
    }

    public JZMediaIjkplayer(Handler handler) {
        this.handler = handler;
    }

    public IjkMediaPlayer getIjkMediaPlayer() {
        return ijkMediaPlayer;
    }

    @Override
    public void start() {
        // Called before prepare, this and the other control methods do nothing, and the getters
        // below return 0 or false.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
        }
    }

    @Override
    public void prepare() {
        // Each call builds a new player for the URL current at that moment, so changing the
        // jzDataSource URL takes effect only on the next prepare.
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);
        // If setDataSource throws, the exception is only printed and prepareAsync is skipped. No
        // onPrepared follows for this player.
        try {
            // jzDataSource and its current URL must be set before prepare. A null there throws a
            // NullPointerException, which the IOException catch does not cover.
            ijkMediaPlayer.setDataSource(jzDataSource.getCurrentUrl().toString());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; playback begins in onPrepared once the player reports it is ready.
            ijkMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer != null ? ijkMediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // A player replaced by a later prepare before it got ready is left unstarted.
        if (iMediaPlayer != ijkMediaPlayer) {
            return;
        }
        // The player is started even when this engine is no longer current. Only the bus message
        // and the Jzvd notice depend on isCurrentEngine.
        ijkMediaPlayer.start();
        if (isCurrentEngine()) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "JZMediaIjkplayer");
            EventBus.getDefault().post(new MediaBusInfo(bundle));
        }
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onPrepared();
            }
        });
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // The size is written to the shared manager only by the current engine, so a background
        // engine cannot change the layout of the video on screen.
        if (isCurrentEngine()) {
            JZMediaManager.instance().currentVideoWidth = width;
            JZMediaManager.instance().currentVideoHeight = height;
        }
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onVideoSizeChanged();
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onAutoCompletion();
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onError(what, extra);
            }
        });
        // Returning true tells the player the error has been handled here.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, final int what, final int extra) {
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onInfo(what, extra);
            }
        });
        // Returning false leaves the info reported as not consumed.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, final int percent) {
        // Unlike the other callbacks, this one is not gated by isCurrentEngine. For example, a 40
        // percent update reaches the handler as flag "JZMediaIjkplayer" and percent 40 even while
        // another engine plays.
        if (handler != null) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", "JZMediaIjkplayer");
            bundle.putInt("percent", percent);
            Message message = handler.obtainMessage();
            message.setData(bundle);
            handler.sendMessage(message);
        }
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.setBufferProgress(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        toPlayer(new PlayerEvent() {
            @Override
            public void on(Jzvd jzvd) {
                jzvd.onSeekComplete();
            }
        });
    }

    /**
     * Timed text (subtitles) is not shown by the player.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {
    }

    /**
     * True while JZMediaManager plays through this engine; another engine, such as the music
     * service's, must not drive the video player on screen.
     */
    private boolean isCurrentEngine() {
        return JZMediaManager.instance().jzMediaInterface == this;
    }

    /**
     * Single action to run on the current Jzvd, built by each callback around the values it
     * received.
     */
    private interface PlayerEvent {
        void on(Jzvd jzvd);
    }

    /**
     * Funnels all player callbacks to the Jzvd on screen. Events are dropped unless this engine is
     * current.
     */
    private void toPlayer(final PlayerEvent event) {
        if (!isCurrentEngine()) {
            return;
        }
        // Posted to the manager's main-thread handler so Jzvd is touched only on that thread. The
        // current Jzvd is looked up when the runnable runs, not when the event arrived, and the
        // event is dropped if there is none by then.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                if (jzvd != null) {
                    event.on(jzvd);
                }
            }
        });
    }
}
