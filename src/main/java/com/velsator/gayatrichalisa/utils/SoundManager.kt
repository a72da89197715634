/*
 * Wraps a two-stream SoundPool: load returns the sound id that play later takes, and play fires
 * that id once at full volume.
 */
package com.velsator.gayatrichalisa.utils

import android.content.Context
import android.media.SoundPool

class SoundManager(private val context: Context) {

    // Two streams, so both bells can ring at once.
    private val soundPool = SoundPool.Builder().setMaxStreams(2).build()

    fun load(resId: Int): Int {
        // Loading is asynchronous; playing an id before its load has finished produces no sound.
        return soundPool.load(context, resId, 1)
    }

    fun play(soundId: Int) {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
