package com.dorrolia.annotation

import kotlin.reflect.KClass

/** Marks the implementation of a service interface; its `$$Proxy` builds it for Axis. */
@Target(AnnotationTarget.CLASS)
annotation class ServiceRegister(val serviceInterface: KClass<*>)
