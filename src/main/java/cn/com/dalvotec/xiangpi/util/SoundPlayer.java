/*
 * Plays short app sounds from a SoundPool held by a lazily created singleton. The constructor
 * builds the pool and loads three raw resources. It stores the ids that load returns in public
 * static fields, and callers pass those ids to play.
 */
package cn.com.dalvotec.xiangpi.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import cn.com.dalvotec.xiangpi.R;

public class SoundPlayer {
    static SoundPlayer instance;
    private SoundPool soundPool;
    private Context context;

    /**
     * These starting values are replaced by the ids that load returns when the first instance is
     * built.
     */
    public static int spinningSoundId = 1;
    public static int cameraFocusSoundId = 2;
    public static int cameraClickSoundId = 3;

    /**
     * Creates the instance on the first call only; later calls return it whatever context they
     * pass.
     */
    public static SoundPlayer getInstance(Context context){
        if (instance == null){
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    public SoundPlayer(Context context) {
        this.context = context;
        initSoundPool();
        spinningSoundId = soundPool.load(this.context, R.raw.spining, 1);
        cameraFocusSoundId = soundPool.load(this.context, R.raw.camera_focus, 1);
        cameraClickSoundId = soundPool.load(this.context, R.raw.camera_click, 1);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initSoundPool() {
        if (soundPool == null){
            // API 21 and up uses the builder with media usage. Older versions use the constructor
            // on the music stream. Both allow at most five streams.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes attr = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(5).build();
            } else {
                soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        }
    }

    public void play(int soundId){
        // Plays at full volume on both channels, priority 1, with no loop and at normal rate.
        soundPool.play(soundId, 1, 1, 1, 0, 1);
    }
}
