package ai.advance.sdk.global.iqa.lib.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import ai.advance.sdk.global.iqa.lib.util.Logger;

/**
 * Plays the page's voice prompts from raw resources, one at a time.
 */
public class VoicePlayer {
    private final Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private int rawId;
    private boolean looping;
    private int startMillis;

    public VoicePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stops what plays and plays the raw resource from startMillis.
     */
    public void play(int rawId, boolean looping, int startMillis) {
        this.rawId = rawId;
        this.looping = looping;
        this.startMillis = startMillis;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context,
                    Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId));
            mediaPlayer.prepare();
            mediaPlayer.setLooping(looping);
            mediaPlayer.seekTo(startMillis);
            mediaPlayer.start();
        } catch (Exception e) {
            Logger.error("voice play failed: " + e);
        }
    }

    /**
     * Plays the last prompt again; nothing when none was played yet.
     */
    public void replay() {
        if (rawId != 0) {
            play(rawId, looping, startMillis);
        }
    }
}
