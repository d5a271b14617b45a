package app.view

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewStub

/** Visibility helpers under the names the screens call: show/visible = VISIBLE, hide/gone = GONE. */
object ViewUtils {
    @JvmStatic fun show(view: View) { view.visibility = View.VISIBLE }
    @JvmStatic fun hide(view: View) { view.visibility = View.GONE }
    @JvmStatic fun visible(view: View) = show(view)
    @JvmStatic fun gone(view: View) = hide(view)
    @JvmStatic fun setVisible(view: View, visible: Boolean) = if (visible) show(view) else hide(view)
    @JvmStatic fun setGone(view: View, gone: Boolean) = setVisible(view, !gone)

    /** Lets [view] draw outside its ancestors' bounds, e.g. while scaled or moved. */
    @JvmStatic fun disableClipping(view: View) {
        var p: ViewParent? = view.parent
        while (p is ViewGroup) {
            p.clipChildren = false
            p = p.parent
        }
    }
}

fun View.show() = ViewUtils.show(this)
fun View.hide() = ViewUtils.hide(this)
fun View.visible() = ViewUtils.show(this)
fun View.gone() = ViewUtils.hide(this)
fun View.visibleIf(visible: Boolean) = ViewUtils.setVisible(this, visible)
fun View.visibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)
fun View.removeSelf() = (parent as? ViewGroup)?.removeView(this)

/** Puts [view] where the stub is, with the stub's layout params and, if set, its inflatedId. */
fun ViewStub.inflate(view: View): View {
    val parent = parent as ViewGroup
    val index = parent.indexOfChild(this)
    parent.removeViewInLayout(this)
    if (inflatedId != View.NO_ID) view.id = inflatedId
    if (layoutParams != null) parent.addView(view, index, layoutParams) else parent.addView(view, index)
    return view
}
