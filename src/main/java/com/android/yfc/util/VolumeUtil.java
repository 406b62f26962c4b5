/*
 * Reads and steps an audio stream's volume (music by default) in coarse steps and reports the
 * result as a whole percentage, 0 to 100, of the stream's maximum. The range is split into part
 * equal steps, and the current volume is rounded to the nearest step. That step is moved, clamped
 * to the range 0 to maximum, and written back with no flags. getVolume and isSilent call setVolume
 * with SET_VOLUME_NONE, which only reads. silent and cancelSilent change the ringer mode rather
 * than a stream volume.
 */
package com.android.yfc.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtil {

    /**
     * 默认每次音量调节幅度
     */
    public static final int SET_VOLUME_PART = 2;

    public static final int SET_VOLUME_MIN_PART = 2;

    /**
     * 默认音量分段数
     */
    public static final int SET_VOLUME_MAX_PART = 10;

    /**
     * 不调节,返回当前音量
     */
    public static final int SET_VOLUME_NONE = 0;

    /**
     * 调高音量
     */
    public static final int SET_VOLUME_UP = 1;

    /**
     * 调低音量
     */
    public static final int SET_VOLUME_DOWN = 2;


    public static int getVolume(Context context) {
        return VolumeUtil.setVolume(context, SET_VOLUME_NONE);
    }

    public static int setVolume(Context context, int type) {
        return setVolume(context, type, SET_VOLUME_MAX_PART);
    }

    public static int setVolume(Context context, int type, int part) {
        return setVolume(context, type, part, AudioManager.STREAM_MUSIC);
    }

    /**
     * UP and DOWN move by SET_VOLUME_PART steps whatever part is, and any other type only reads.
     * Example: max 15, part 10 gives per = 1.5. A current volume of 7 is at 4.67, which rounds to
     * step 5. UP sets (5+2)*1.5 = 10.5, written as 11, and returns 70.
     */
    public static int setVolume(Context context, int type, int part, int stream) {
        int currentVolumePer = 0;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            final float MAX_VOL = (float) audio.getStreamMaxVolume(stream);
            float per = MAX_VOL / part;
            float currentVol = audio.getStreamVolume(stream);
            float currentPer = Math.round(currentVol / per);
            float setPer;
            switch (type) {
                case SET_VOLUME_UP:
                    setPer = (currentPer + SET_VOLUME_PART) * per;
                    if (setPer > MAX_VOL) {
                        setPer = MAX_VOL;
                    }
                    audio.setStreamVolume(stream, Math.round(setPer), 0);
                    break;
                case SET_VOLUME_DOWN:
                    setPer = (currentPer - SET_VOLUME_PART) * per;
                    if (setPer < 0) {
                        setPer = 0;
                    }
                    audio.setStreamVolume(stream, Math.round(setPer), 0);
                    break;
                default:
                    setPer = currentPer * per;
                    if (setPer < 0) {
                        setPer = 0;
                    }
                    if (setPer > MAX_VOL) {
                        setPer = MAX_VOL;
                    }
            }
            // The percentage is taken from setPer before it is rounded to an integer volume and is
            // truncated, so it can differ slightly from what the stream actually holds.
            currentVolumePer = (int) ((setPer * 100 / MAX_VOL));
        }
        return currentVolumePer;
    }

    /**
     * Uses the AudioManager.STREAM_MUSIC stream.
     */
    public static int setAssignVolume(Context context, int volume, int part) {
        return setAssignVolume(context, volume, part, AudioManager.STREAM_MUSIC);
    }

    /**
     * volume is a target step index from 0 to part, not a percentage. Because currentPer + diffPer
     * equals volume, both branches set volume*per, clamped. Example: max 15, part 10 and volume 4
     * set 6 and return 40. When the target equals the current step, nothing is written.
     */
    public static int setAssignVolume(Context context, int volume, int part, int stream) {
        int currentVolumePer = 0;
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            final float MAX_VOL = (float) audio.getStreamMaxVolume(stream);
            float per = MAX_VOL / part;
            float currentVol = audio.getStreamVolume(stream);
            int currentPer = Math.round(currentVol / per);
            int diffPer = volume - currentPer;
            int type;
            float setPer;
            if (diffPer > 0) {
                type = SET_VOLUME_UP;
            } else if (diffPer < 0) {
                type = SET_VOLUME_DOWN;
            } else {
                type = SET_VOLUME_NONE;
            }
            switch (type) {
                case SET_VOLUME_UP:
                    setPer = (currentPer + diffPer) * per;
                    if (setPer > MAX_VOL) {
                        setPer = MAX_VOL;
                    }
                    audio.setStreamVolume(stream, Math.round(setPer), 0);
                    break;
                case SET_VOLUME_DOWN:
                    setPer = (currentPer + diffPer) * per;
                    if (setPer < 0) {
                        setPer = 0;
                    }
                    audio.setStreamVolume(stream, Math.round(setPer), 0);
                    break;
                default:
                    setPer = currentPer * per;
                    if (setPer < 0) {
                        setPer = 0;
                    }
                    if (setPer > MAX_VOL) {
                        setPer = MAX_VOL;
                    }
            }
            currentVolumePer = (int) ((setPer * 100 / MAX_VOL));
        }
        return currentVolumePer;
    }

    /**
     * Reflects the music stream's rounded step, not the ringer mode.
     */
    public static boolean isSilent(Context context) {
        return getVolume(context) == 0;
    }

    /**
     * Always returns 0 without reading any volume.
     */
    public static int silent(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        }
        return 0;
    }

    /**
     * Returns the music volume percentage after normal ringer mode is restored.
     */
    public static int cancelSilent(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }
        return getVolume(context);
    }

}
