package com.dorrolia.baseutil.event.kvo

import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import kotlin.reflect.KClass

/** Names a field of a [KvoSource] for setValue and notifyKvoEvent. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class KvoFieldAnnotation(val name: String)

/**
 * Marks an observer method that takes a [ShimejiAttrEvent]; it is called when field [name] of a
 * [sourceClass] source changes, on the main thread when [thread] is 1.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class KvoMethodAnnotation(val name: String, val sourceClass: KClass<*>, val thread: Int = 0)

/** One change: the source, the field name and its new value. */
class ShimejiAttrEvent(val source: KvoSource, val name: String, private val value: Any?) {
    fun newValue(): Any? = value
}

/** Base of observable data: its [KvoFieldAnnotation] fields are written and announced by name. */
open class KvoSource {
    @Transient
    internal var kvoObservers: MutableList<KvoObserver>? = null

    /** Sets the field annotated with [name] to [value], then notifies the observers. */
    fun setValue(name: String, value: Any?) {
        kvoField(name)?.set(this, value)
        notifyKvoEvent(name)
    }

    /** Notifies the observers of field [name] with its current value. */
    fun notifyKvoEvent(name: String) {
        val event = ShimejiAttrEvent(this, name, kvoField(name)?.get(this))
        kvoObservers?.toList()?.forEach { it.dispatch(event) }
    }

    private fun kvoField(name: String): Field? {
        var c: Class<*>? = javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.getAnnotation(KvoFieldAnnotation::class.java)?.name == name }
                ?.let { it.isAccessible = true; return it }
            c = c.superclass
        }
        return null
    }
}

/** Calls the [KvoMethodAnnotation] methods of [target] on changes of the sources it observes. */
class KvoObserver(private val target: Any) {
    private val bindings = mutableListOf<Pair<KvoSource, String?>>()

    /** Observes every field of [source]. */
    fun bind(source: KvoSource) = observe(null, source)

    /** Observes [field] of [obj], or all its fields when [field] is null. */
    fun observe(field: String?, obj: KvoSource) {
        if (bindings.none { it.first === obj }) {
            (obj.kvoObservers ?: mutableListOf<KvoObserver>().also { obj.kvoObservers = it }).add(this)
        }
        bindings.add(obj to field)
    }

    /** Stops observing every source. */
    fun unbind() {
        bindings.forEach { it.first.kvoObservers?.remove(this) }
        bindings.clear()
    }

    fun clear() = unbind()

    internal fun dispatch(event: ShimejiAttrEvent) {
        if (bindings.none { it.first === event.source && (it.second == null || it.second == event.name) }) return
        for (method in target.javaClass.methods) {
            val a = method.getAnnotation(KvoMethodAnnotation::class.java) ?: continue
            if (a.name != event.name || !a.sourceClass.java.isInstance(event.source)) continue
            if (a.thread == 1 && Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post { method.invoke(target, event) }
            } else {
                method.invoke(target, event)
            }
        }
    }
}
