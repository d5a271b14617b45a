/*
 * Hosts one tordara image in a floating window and turns raw touches into listener callbacks.
 * onTouchEvent feeds each event to a GestureDetector, whose listener moves mPetWindowInfo during
 * drags and reports down, tap and double-tap. On release, a VelocityTracker decides whether to
 * report a fling or the end of a drag. Animation code drives the view through setUpdateParam. The
 * window position lives in mPetWindowInfo, which getTordaraWindowInfo hands to the window host.
 */
package com.dorrolia.tordara.lite.tordara.desktopshimeji.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.LinearLayout
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.tordara.lite.tordara.api.pojo.AnimTordaraAttr
import app.floating.window.TordaraWindowHost
import app.floating.window.WindowInfo
import app.tordara.desktop.animation.TordaraHost
import app.tordara.desktop.animation.AnimParam
import app.display.ScreenUtil
import kotlin.math.abs

/**
 * Floating-window view for one tordara. It turns touches into drag, tap, double-tap and fling
 * callbacks, and clamps drags to mActiveRect.
 */
class DesktopTordaraLayout(
    ctx: Context,
    private val animTordara: TordaraHost,
    private var attr: AnimTordaraAttr,
    val mActiveRect: Rect
) : LinearLayout(ctx),
    TordaraWindowHost {

    interface TordaraLayoutListener {
        fun onSingleTap(window: TordaraWindowHost)
        fun onDoubleTap(window: TordaraWindowHost)
        fun onDown(window: TordaraWindowHost)
        fun onDrag(window: TordaraWindowHost)
        fun onDragEnd()
        fun onFling(xVelocity: Float, yVelocity: Float)
    }

    companion object {
        /**
         * Threshold in pixels per second, matching computeCurrentVelocity(1000).
         */
        private const val FLING_VELOCITY = 200
    }

    private val imageView: TordaraImageView = TordaraImageView(ctx)
    /**
     * Starts with its left edge at half the display width and its top at one third of the display
     * height, as a square of attr.size.
     */
    var mPetWindowInfo: WindowInfo = WindowInfo(
        /* x= */ ScreenUtil.getDisplayWidth() / 2,
        /* y= */ ScreenUtil.getDisplayHeight() / 3,
        /* width= */ attr.size,
        /* height= */ attr.size
    )
    /**
     * Drawable shown while dragging; while it is null the current image stays in place.
     */
    var mTouchDrawable: BitmapDrawable? = null
    private var petDrawable: BitmapDrawable? = null
    private var velocityTracker: VelocityTracker? = null
    private var isDragging: Boolean = false
    var mTordaraLayoutListener: TordaraLayoutListener? = null

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // Window position captured in onDown; drags offset from this start rather than from the
        // current position.
        var startX: Int = 0
        var startY: Int = 0

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (e1 == null || !animTordara.isInteractive) {
                FMLog.debug("can not drag")
                return false
            }
            isDragging = true
            // Finger travel since the down event is added to the start position. Start x 100, down
            // rawX 50 and current rawX 250 give dx 300; with right 1080 and width 200 the limit is
            // 880, so 300 is kept and 1000 would clamp to 880. The lower bound is 0, not
            // mActiveRect.left or top.
            val dx = startX + (e2.rawX - e1.rawX).toInt()
            val dy = startY + (e2.rawY - e1.rawY).toInt()
            // keep the window inside the active area
            when {
                dx < 0 -> {
                    mPetWindowInfo.x = 0
                }
                dx > mActiveRect.right - mPetWindowInfo.width -> {
                    mPetWindowInfo.x = mActiveRect.right - mPetWindowInfo.width
                }
                else -> {
                    mPetWindowInfo.x = dx
                }
            }
            when {
                dy < 0 -> {
                    mPetWindowInfo.y = 0
                }
                dy > mActiveRect.bottom - mPetWindowInfo.height -> {
                    mPetWindowInfo.y = mActiveRect.bottom - mPetWindowInfo.height
                }
                else -> {
                    mPetWindowInfo.y = dy
                }
            }
            setPetBitmapDrawable(mTouchDrawable)
            mTordaraLayoutListener?.onDrag(this@DesktopTordaraLayout)
            return true
        }

        override fun onDown(e: MotionEvent): Boolean {
            FMLog.debug("GestureDetector onDown=${animTordara.isInteractive}")
            // Listeners get onDown even when not interactive. Returning false then makes this
            // view's onTouchEvent return false for the press.
            mTordaraLayoutListener?.onDown(this@DesktopTordaraLayout)
            if (!animTordara.isInteractive) {
                return false
            }
            startX = mPetWindowInfo.x
            startY = mPetWindowInfo.y
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Taps are gated on isDraggable, while down and drag use isInteractive.
            if (!animTordara.isDraggable) {
                FMLog.debug("can not operate")
                return false
            }
            FMLog.debug("onSingleTapConfirmed")
            mTordaraLayoutListener?.onSingleTap(this@DesktopTordaraLayout)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!animTordara.isDraggable) {
                FMLog.debug("can not operate")
                return false
            }
            FMLog.debug("onDoubleTapEvent")
            mTordaraLayoutListener?.onDoubleTap(this@DesktopTordaraLayout)
            return true
        }
    }
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, gestureListener)
    }

    init {
        addView(imageView)
        setSize(attr.size, attr.size)
        setImageViewAlpha(attr.alpha)
    }

    fun clearDrawables() {
        mTouchDrawable = null
        petDrawable = null
    }

    /**
     * Only the image view's layout params change; mPetWindowInfo keeps the width and height that
     * the drag clamp uses.
     */
    fun setSize(width: Int, height: Int) {
        if (imageView.layoutParams == null) {
            imageView.layoutParams = LayoutParams(width, height)
        } else {
            imageView.layoutParams.width = width
            imageView.layoutParams.height = height
        }
    }

    fun setImageState(flipped: Boolean, flippedVertically: Boolean, rotation: Float) {
        imageView.setFlipAndRotation(flipped, flippedVertically, rotation)
    }

    fun setPosition(x: Int, y: Int) {
        mPetWindowInfo.x = x
        mPetWindowInfo.y = y
    }

    /**
     * The id is this object's hash code, so it stays stable for this instance but is not
     * guaranteed unique across instances.
     */
    fun getFloatWindowId(): Int {
        return this.hashCode()
    }

    /**
     * Maps 0–255 to 0–1; for example, 128 gives about 0.502.
     */
    fun setImageViewAlpha(alpha: Int) {
        imageView.alpha = alpha / 255.0f
    }

    override fun getTordaraWindowInfo(): WindowInfo {
        return mPetWindowInfo
    }

    override fun getView(): DesktopTordaraLayout {
        return this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees each event first, and its result is what this method returns
        // in every branch.
        val consumed = gestureDetector.onTouchEvent(event)

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        when (event?.action) {
            // A new press resets the tracker and the drag flag; the down event itself is not added
            // to the tracker.
            MotionEvent.ACTION_DOWN -> {
                velocityTracker?.clear()
                isDragging = false
                FMLog.debug("MotionEvent onDown")
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.addMovement(event)
            }
            else -> {
                velocityTracker?.let {
                    it.computeCurrentVelocity(1000)
                    FMLog.debug("MotionEvent onRelease=xVelocity=${it.xVelocity}, yVelocity=${it.yVelocity}")
                }
                if (!animTordara.isInteractive) {
                    return consumed
                }
                // A fling needs horizontal speed over 200 px/s in either direction plus upward
                // speed over 200 px/s (negative y). For example, x −500 and y −300 call
                // onFling(−500, 300), passing the vertical speed as positive. Otherwise onDragEnd
                // fires only if onScroll moved the window during this press.
                if ((abs(velocityTracker?.xVelocity ?: 0f) > FLING_VELOCITY) && (velocityTracker?.yVelocity ?: 0f) < -FLING_VELOCITY) {
                    mTordaraLayoutListener?.onFling(velocityTracker?.xVelocity ?: 0f, abs(velocityTracker?.yVelocity ?: 0f))
                } else {
                    if (isDragging) {
                        mTordaraLayoutListener?.onDragEnd()
                    }
                }
            }
        }
        return consumed
    }

    fun setPetBitmapDrawable(drawable: BitmapDrawable?) {
        // Skips null and the drawable already shown, so repeated frames do not reset the image
        // view.
        if (drawable == null || drawable == petDrawable) return
        petDrawable = drawable
        imageView.setImageDrawable(petDrawable)
    }

    /**
     * Applies one animation frame: flip and rotation, then the unclamped position, then the
     * drawable if it changed.
     */
    fun setUpdateParam(param: AnimParam) {
        setImageState(param.isFlipped(), param.isFlippedVertically(), param.getRotation())
        setPosition(param.getX(), param.getY())
        setPetBitmapDrawable(param.getDrawable())
    }
}
