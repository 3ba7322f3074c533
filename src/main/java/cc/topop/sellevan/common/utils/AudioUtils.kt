/*
 * Plays short sound resources through one shared SoundPool and stores two on/off switches with
 * SPUtils. Each switch is a string preference where an empty value means off and any non-empty
 * value means on, so isNoSound and isGachaSound return true when their switch is empty. playAudio
 * checks the switch for its kind of sound, sets a load-complete listener and then loads each
 * resource. Playback starts from that listener as each load finishes, not from playAudio itself.
 */
package cc.topop.sellevan.common.utils

import android.media.AudioAttributes
import android.media.SoundPool
import android.text.TextUtils
import cc.topop.sellevan.OQiApplication

object AudioUtils {

    val maxStreamSize = 3

    var soundPool: SoundPool? = null

    init {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        // Built once, the first time the object is accessed, with media usage and music content
        // attributes.
        soundPool = SoundPool.Builder().apply {
            setMaxStreams(maxStreamSize)
            setAudioAttributes(audioAttributes)
        }.build()
    }

    @JvmStatic
    fun isNoSound(): Boolean {
        return TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SOUND_SWITCH, ""))
    }

    fun isGachaSound(): Boolean {
        return TextUtils.isEmpty(SPUtils.getInstance().getString("gacha_sound", ""))
    }


    @JvmStatic
    fun playAudio(resIdArray: IntArray, isGacha: Boolean = false) {
        // Maps each array index to the sample ID that load returns; the listener reads only the
        // values.
        val soundIDMap: MutableMap<Int, Int> = HashMap()
        if (soundPool != null) {
            // Example: with SOUND_SWITCH set and gacha_sound empty, playAudio(ids) plays but
            // playAudio(ids, true) returns here.
            if (isNoSound() && !isGacha) return
            if (isGachaSound() && isGacha) return

            // The listener is shared by the whole pool, so each completed load plays only the
            // sample in this call's map that has just finished loading.
            soundPool!!.setOnLoadCompleteListener { pool, sampleId, status ->
                val iterator = soundIDMap.entries.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val key = next.key
                    val value = next.value
                    // A status of 0 means the load succeeded. The sample plays at full volume on
                    // both channels, with priority 1, no loop and normal rate.
                    if (value == sampleId && status == 0) soundPool!!.play(value, 1f, 1f, 1, 0, 1f)
                }
            }
            // The listener is set before any load starts, and each sample ID returned here is the
            // value the listener matches.
            for (index in resIdArray.indices) {
                soundIDMap[index] = soundPool!!.load(
                    OQiApplication.getInstance(),
                    resIdArray[index],
                    1
                )
            }
        }
    }


    @JvmStatic
    fun switchSound() {
        // Toggles the switch: an empty value is replaced by the key name itself, and any other
        // value is replaced by an empty string.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(Constants.SOUND_SWITCH, "")))
            SPUtils.getInstance().putString(Constants.SOUND_SWITCH, Constants.SOUND_SWITCH)
        else SPUtils.getInstance().putString(Constants.SOUND_SWITCH, "")
    }

    @JvmStatic
    fun closeSound() {
        SPUtils.getInstance().putString(Constants.SOUND_SWITCH, "")
    }

    @JvmStatic
    fun openSound() {
        SPUtils.getInstance().putString(Constants.SOUND_SWITCH, Constants.SOUND_SWITCH)
    }

    @JvmStatic
    fun closeGachaSound(){
        // Writing an empty string turns gacha sounds off, because isGachaSound then returns true
        // and playAudio returns early.
        SPUtils.getInstance().putString("gacha_sound", "")
    }


    @JvmStatic
    fun openGachaSound(){
        SPUtils.getInstance().putString("gacha_sound", "gacha_sound")
    }
}
