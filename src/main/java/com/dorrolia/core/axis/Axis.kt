package com.dorrolia.core.axis

/** Builds a service for its interface; `<interface>$$Proxy` classes implement it. */
interface ServiceProvider<T> {
    fun buildService(serviceClass: Class<T>): T
}

/**
 * Service locator: finds `<interface>$$Proxy`, builds the service once and keeps it, so callers
 * share the state the service holds. Null when the interface has no proxy.
 */
class Axis {
    companion object {
        private val services = HashMap<Class<*>, Any?>()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @Synchronized
        fun <T> getService(serviceClass: Class<T>): T? = services.getOrPut(serviceClass) {
            try {
                val proxy = Class.forName(serviceClass.name + "\$\$Proxy").getDeclaredConstructor().newInstance()
                (proxy as ServiceProvider<T>).buildService(serviceClass)
            } catch (e: ClassNotFoundException) {
                null
            }
        } as T?
    }
}
