/*
 * Each packet picks its random scale, x, speed, tilt and spin once, at construction, and keeps its
 * own scaled copy of the bitmap, which recycle frees. x, y and rotation are public and mutable, so
 * the code holding the packets moves them using speed and rotationSpeed. That code tests taps with
 * isContains and swaps the image with setOpenState.
 */
package com.evdevik.jujuwan.ui.redpacket

import android.content.Context
import android.graphics.Bitmap
import java.util.Random

/**
 * One falling packet of the red-packet rain: its image scaled between minSize and maxSize of the
 * original, its place, fall speed (pixels per second, around speed) and spin (degrees per second).
 * It starts above the view at a random x within viewWidth.
 */
class RedPacket(
    context: Context,
    originalBitmap: Bitmap,
    speed: Int,
    maxSize: Float,
    minSize: Float,
    viewWidth: Int
) {
    private val random = Random()

    var width: Int
    var height: Int
    var bitmap: Bitmap
    var x: Float
    var y: Float
    var rotation: Float
    val speed: Float
    val rotationSpeed: Float
    var hasOpen = false
    var realRed = false

    init {
        // Uniform scale between minSize and maxSize. For example, 0.5 and 1.0 with nextFloat 0.4
        // give 0.7.
        val scale = minSize + random.nextFloat() * (maxSize - minSize)
        // At least 1 px, so createScaledBitmap never gets a zero size.
        width = Math.max(1, (originalBitmap.width * scale).toInt())
        height = Math.max(1, (originalBitmap.height * scale).toInt())
        bitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, true)
        // nextInt needs a positive bound, so a packet as wide as the view or wider is pinned to x
        // 0.
        x = if (viewWidth > width) random.nextInt(viewWidth - width).toFloat() else 0f
        // Starts its own height above the top, fully out of sight.
        y = -height.toFloat()
        // Between half and one and a half times the given speed.
        this.speed = speed * (0.5f + random.nextFloat())
        // The starting tilt falls in -30..30 degrees.
        rotation = random.nextFloat() * 60 - 30
        // Spin falls in -45..45 degrees per second, so the sign picks the direction.
        rotationSpeed = random.nextFloat() * 90 - 45
    }

    /** Whether this fall holds a prize: drawn anew each time it is asked. */
    val isRealRedPacket: Boolean
        get() = random.nextBoolean()

    /** Shows [openBitmap] (the opened or the closed image) at this packet's size. */
    fun setOpenState(openBitmap: Bitmap) {
        bitmap = Bitmap.createScaledBitmap(openBitmap, width, height, true)
    }

    /**
     * Box test on the unrotated bounds, with the edges included.
     */
    fun isContains(clickX: Float, clickY: Float): Boolean =
        clickX >= x && clickX <= x + width && clickY >= y && clickY <= y + height

    fun recycle() {
        // The guard lets recycle be called more than once.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}
