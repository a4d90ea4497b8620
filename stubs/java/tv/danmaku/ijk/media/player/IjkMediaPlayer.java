// Stand-in for ijkplayer's IjkMediaPlayer (library not served; its native player is not rebuilt):
// plays through android.media.MediaPlayer and forwards its events to the IMediaPlayer listeners.
// setOption only records the option.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** The "RV32" four-character code. */
    public static final int SDL_FCC_RV32 = ('R') | ('V' << 8) | ('3' << 16) | ('2' << 24);

    private final MediaPlayer player = new MediaPlayer();
    private final Map<String, Long> options = new HashMap<>();

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // The position is cast to int for MediaPlayer, so values beyond Integer.MAX_VALUE
        // milliseconds do not survive; ijkplayer's seekTo takes the long as it is.
        player.seekTo((int) msec);
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    /** Playback speed, applied through PlaybackParams on API 23 and up; ignored below. */
    public void setSpeed(float speed) {
        // ijkplayer changes the speed on any API level, but here a speed on a device below API 23,
        // or one that MediaPlayer refuses, leaves playback as it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // Not prepared yet, or the speed is not supported: playback keeps its speed.
            }
        }
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
    }

    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        player.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        // MediaPlayer reports no sample aspect ratio, so sarNum and sarDen are always 1 here,
        // unlike ijkplayer, which passes the stream's own values.
        player.setOnVideoSizeChangedListener(listener == null ? null
                : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
    }

    public void setOnTimedTextListener(final OnTimedTextListener listener) {
        player.setOnTimedTextListener(listener == null ? null
                : (mp, text) -> listener.onTimedText(this, text == null ? null : new IjkTimedText(text.getBounds(), text.getText())));
    }
}
