// Stand-in for the outside library com.macrofocus.common (properties): only what this project calls.
package com.macrofocus.common.properties

import java.util.concurrent.CopyOnWriteArrayList

interface MutableProperty<T> {
    var value: T

    fun addPropertyListener(listener: PropertyListener<T>)

    fun removePropertyListener(listener: PropertyListener<T>)
}

interface PropertyListener<T> {
    fun propertyChanged(event: PropertyEvent<T>)
}

class PropertyEvent<T>(val newValue: T)

/** Holds a value and tells every listener when it is set to a different one. */
open class SimpleProperty<T>(value: T) : MutableProperty<T> {
    private val listeners = CopyOnWriteArrayList<PropertyListener<T>>()

    override var value: T = value
        set(value) {
            if (field != value) {
                field = value
                val event = PropertyEvent(value)
                listeners.forEach { it.propertyChanged(event) }
            }
        }

    override fun addPropertyListener(listener: PropertyListener<T>) {
        listeners.add(listener)
    }

    override fun removePropertyListener(listener: PropertyListener<T>) {
        listeners.remove(listener)
    }

    companion object {
        fun <T> newInstance(value: T): MutableProperty<T> = SimpleProperty(value)
    }
}

/** An array-valued property: each change sets a new array, so that listeners hear of it. */
class SimpleArrayProperty<E>(value: Array<E>) : SimpleProperty<Array<E>>(value) {
    val size: Int
        get() = value.size

    fun add(index: Int, element: E) {
        value = value.copyOfRange(0, index) + element + value.copyOfRange(index, value.size)
    }

    fun removeAt(index: Int) {
        value = value.copyOfRange(0, index) + value.copyOfRange(index + 1, value.size)
    }
}
