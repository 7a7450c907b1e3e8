// Stand-in for the outside library com.macrofocus.common (selection): only what this project calls.
package com.macrofocus.common.selection

import java.util.concurrent.CopyOnWriteArrayList

interface MutableSingleSelection<T> {
    var selected: T?

    fun addSingleSelectionListener(listener: SingleSelectionListener<T>)

    fun removeSingleSelectionListener(listener: SingleSelectionListener<T>)
}

interface SingleSelectionListener<T> {
    fun selectionChanged(event: SingleSelectionEvent<T>)
}

class SingleSelectionEvent<T>(val currentSelection: T?)

/** Holds at most one selected element and tells every listener when the selection changes. */
class SimpleSingleSelection<T>(selected: T? = null) : MutableSingleSelection<T> {
    private val listeners = CopyOnWriteArrayList<SingleSelectionListener<T>>()

    override var selected: T? = selected
        set(value) {
            if (field != value) {
                field = value
                val event = SingleSelectionEvent(value)
                listeners.forEach { it.selectionChanged(event) }
            }
        }

    override fun addSingleSelectionListener(listener: SingleSelectionListener<T>) {
        listeners.add(listener)
    }

    override fun removeSingleSelectionListener(listener: SingleSelectionListener<T>) {
        listeners.remove(listener)
    }
}
