/*
 * Draws a rain of red packets that fall, spin, wrap back to the top and open when tapped. The
 * constructor reads count, speed and size attributes. startRain fills redpacketlist and starts a
 * repeating ValueAnimator. Each tick moves every packet by its speed times the seconds since
 * prevTime, then triggers onDraw, which paints each bitmap rotated about its centre. mWidth comes
 * from onMeasure, so the rain should start only after layout. pauseRain, restartRain and
 * stopRainNow control the animator, and a tap swaps a packet to its opened image and notifies the
 * listener.
 */
package com.evdevik.jujuwan.ui.redpacket

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.evdevik.jujuwan.R
import java.util.Random

class RedPacketView : View

{

    /**
     * 相关配置
     */

    private var count: Int = 0    //红包数量

    // Base speed given to each new RedPacket; the tick multiplies each packet's own speed by
    // elapsed seconds.
    private var speed: Int = 0    //速度

    private var minSize: Float = 0f     //最小红包缩放的比例

    private var maxSize: Float = 0f      //最大红包缩放的比例

    // Index 0 is the closed image and index 1 the opened one; taps and the wrap-around step swap
    // between them.
    private val mImgIds = intArrayOf(R.mipmap.red_packet_down_1, R.mipmap.red_packet_open) //红包资源

    // Wall-clock milliseconds of the last tick, reset before every animator start so the first
    // step stays small.
    private var prevTime: Long = 0    //执行时上次的时间

    // Stays zero until onMeasure runs; it is used both for new packets and for the random x on
    // wrap.
    private var mWidth: Int = 0       //View的宽度

    private var animator: ValueAnimator? = null

    // Draw order: later packets paint on top, which is why the hit test scans backwards.
    private val redpacketlist = ArrayList<RedPacket>()

    private lateinit var paint: Paint

    private var onRedPacketClickListener: OnRedPacketClickListener? = null


    interface OnRedPacketClickListener {

        //打开的红包

        fun onRedPacketClickListener(mRedPacket: RedPacket)

    }



    @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

    ) : super(context, attrs, defStyleAttr)

    {

        // Attributes are read by raw index, so their order in RedPacketStyle decides which value
        // each call gets. The defaults are count 8, speed 200, max 0.9 and min 0.6.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RedPacketStyle)

        count = typedArray.getInt(0, 8)

        speed = typedArray.getInt(3, 200)

        minSize = typedArray.getFloat(2, 0.6f)

        maxSize = typedArray.getFloat(1, 0.9f)

        typedArray.recycle()

        init()

    }



    private fun init() {

        paint = Paint()

        paint.isFilterBitmap = true

        //抗抖动

        paint.isDither = true

        paint.isAntiAlias = true

        // The 0..1 value is never read; the animator serves only as a per-frame tick.
        animator = ValueAnimator.ofFloat(0f, 1f)

        //硬件加速

        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        initAnimator()

    }



    /**
     * 监听每次动画都监听一次

     */

    private fun initAnimator() {

        animator?.addUpdateListener { animator ->

            val currentTimeMillis = System.currentTimeMillis()

            // For example, a 16 ms gap gives 0.016 s, so a packet with speed 200 moves down 3.2.
            val mDistance = (currentTimeMillis - prevTime) / 1000f

            prevTime = currentTimeMillis

            for (i in redpacketlist.indices)

            //循环执行
            {

                val mRedPacket = redpacketlist[i]

                mRedPacket.y += mRedPacket.speed * mDistance

                //如果红包超出屏幕外，从顶部进入

                if (mRedPacket.y > height) {

                    // A packet that leaves the bottom while open gets its closed image back, so it
                    // can be tapped again.
                    if (mRedPacket.hasOpen) {

                        //关闭的红包

                        val mBitmap = BitmapFactory.decodeResource(resources, mImgIds[0])

                        mRedPacket.hasOpen = false

                        mRedPacket.setOpenState(mBitmap)

                    }

                    // Starts the packet just above the top edge so it slides in.
                    mRedPacket.y = (0 - mRedPacket.height).toFloat()

                    // For example, with mWidth 1080 and a packet width of 150, x falls in
                    // -150..929, and any x ≤ 0 becomes 50. Random.nextInt requires mWidth > 0.
                    var x = Random().nextInt(mWidth) - mRedPacket.width

                    if (x <= 0) x = 50

                    mRedPacket.x = x.toFloat()

                    mRedPacket.realRed = mRedPacket.isRealRedPacket

                }

                // Degrees, since onDraw passes rotation to postRotate.
                mRedPacket.rotation += mRedPacket.rotationSpeed * mDistance

            }

            invalidate()

        }

        animator?.repeatCount = ValueAnimator.INFINITE

        animator?.interpolator = LinearInterpolator()

        // Infinite repeats of one-second cycles keep the updates coming every frame until cancel.
        animator?.duration = 1000

    }



    /**
     * 停止雨
     */

    fun stopRainNow() {

        // Clearing before invalidate makes the next draw show an empty view.
        clear()

        invalidate()

        animator?.cancel()

    }



    /**
     * 开始下雨
     */

    fun startRain() {

        // Clearing first stops a repeated start from stacking packets and frees the old bitmaps.
        clear()

        // setRedpacketCount appends, so calling it while rain is running adds more packets.
        setRedpacketCount(count)

        prevTime = System.currentTimeMillis()

        animator?.start()

    }



    /**
     * 设置红包的Count
     */

    fun setRedpacketCount(count: Int) {

        if (mImgIds!= null && mImgIds.isNotEmpty()) {

            for (i in 0..count - 1) {

                // Each packet decodes its own bitmap, and clear later recycles each one.
                val bitmap = BitmapFactory.decodeResource(resources, mImgIds[0])

                val redPacket = RedPacket(context, bitmap, speed, maxSize, minSize, mWidth)

                redpacketlist.add(redPacket)

            }

        }

    }



    /**
     * 暂停红包雨
     */

    fun pauseRain() {

        // Cancel keeps the packets and positions; restartRain resets prevTime so the first
        // frame does not move packets by the whole paused time.
        animator?.cancel()

    }



    /**
     * 重新开始红包雨
     */

    fun restartRain() {

        prevTime = System.currentTimeMillis()

        animator?.start()

    }



    /**
     * 释放掉bitmap对象，bitmap占用内存资源比较大
     */

    private fun clear() {

        // Every packet's bitmap is recycled before the list is emptied.
        for (packet in redpacketlist) {

            packet.recycle()

        }

        redpacketlist.clear()

    }



    override fun onDetachedFromWindow() {

        // Stops the update callbacks; the packets and bitmaps stay in the list.
        animator?.cancel()

        super.onDetachedFromWindow()

    }



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        mWidth = measuredWidth

    }



    override fun onDraw(canvas: Canvas) {

        for (redPacket in redpacketlist) {

            //设置图片的转变角度

            val matrix = Matrix()

            // Moving the centre to the origin, rotating, then moving to x+w/2, y+h/2 spins the
            // packet about its centre. For example, w=100 at x=200 puts the centre at 250.
            matrix.setTranslate((-redPacket.width / 2).toFloat(), (-redPacket.height / 2).toFloat())

            matrix.postRotate(redPacket.rotation)

            matrix.postTranslate((redPacket.width / 2 + redPacket.x).toFloat(), (redPacket.height / 2 + redPacket.y).toFloat())

            val mBitmap = redPacket.bitmap

            canvas.drawBitmap(mBitmap, matrix, paint)

        }

    }



    override fun onTouchEvent(event: MotionEvent): Boolean {

        //点击按下

        if (event.action == MotionEvent.ACTION_DOWN) {

            val clickPacket = isRedPacketClick(event.x, event.y)

            //判断是否已经打开红包
            if (clickPacket != null) {

                // Taps on an open packet are ignored, so the listener fires once per opening.
                if (!clickPacket.hasOpen) {

                    val mBimtmap = BitmapFactory.decodeResource(resources, mImgIds[1])

                    clickPacket.hasOpen = true

                    clickPacket.setOpenState(mBimtmap)

                    clickPacket.realRed = clickPacket.isRealRedPacket

                    onRedPacketClickListener?.onRedPacketClickListener(clickPacket)

                }

            }

        }

        // Returning true for every event claims the whole gesture, even when no packet is hit.
        return true

    }



    /**
     * 是否点击中了红包
     */

    private fun isRedPacketClick(clickx: Float, clicky: Float): RedPacket? {

        // Scanning from the end returns the topmost of any overlapping packets.
        for (i in redpacketlist.size - 1 downTo 0) {

            if (redpacketlist[i].isContains(clickx, clicky)) {

                return redpacketlist[i]

            }

        }

        return null

    }



    /**
     * 设置点击事件监听
     */

    fun setOnRedPacketClickListener(clickListener: OnRedPacketClickListener) {

        // Only one listener is kept, and each call replaces it.
        onRedPacketClickListener = clickListener

    }

}
