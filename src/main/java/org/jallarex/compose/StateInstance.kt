/*
 * Both read forms take state.value at call time, so the composable reading it recomposes on
 * change; writes go only through the given setter.
 */
package org.jallarex.compose

import androidx.compose.runtime.State
import kotlin.reflect.KProperty

/**
 * A value as Compose state and a setter for it: read as a delegate (`val value by property.toState()`)
 * or destructured (`val (value, setValue) = property.toState()`).
 */
class StateInstance<T>(private val state: State<T>, private val setter: (T) -> Unit) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = state.value

    operator fun component1(): T = state.value

    operator fun component2(): (T) -> Unit = setter
}
