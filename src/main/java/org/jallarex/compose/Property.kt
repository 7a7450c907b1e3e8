package org.jallarex.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.PropertyEvent
import com.macrofocus.common.properties.PropertyListener
import com.macrofocus.common.selection.MutableSingleSelection
import com.macrofocus.common.selection.SingleSelectionEvent
import com.macrofocus.common.selection.SingleSelectionListener

/**
 * Returns a [StateInstance] holding the property's value (current state) and a setter for its value.
 */
@Composable
fun <T> MutableProperty<T>.toState(): StateInstance<T> {
    // The initial value is read only once here; after that, updates reach this state only through
    // the listener below.
    val state: MutableState<T> = remember { mutableStateOf(this.value) }

    // Keyed on the property, so the setter keeps the same identity across recompositions and is
    // rebuilt only for a different property.
    val setPropertyValue = remember(this) { { value: T -> this.value = value } }

    // Mirror property changes into the Compose state while this composition is active
    DisposableEffect(this) {
        val listener = object : PropertyListener<T> {
            override fun propertyChanged(event: PropertyEvent<T>) {
                // Writing the Compose state makes every composable that reads it recompose with
                // the new value.
                state.value = event.newValue
            }
        }
        addPropertyListener(listener)
        // Removing the listener when the effect leaves keeps the property from holding on to a
        // composition that is gone.
        onDispose {
            removePropertyListener(listener)
        }
    }

    return StateInstance(state, setPropertyValue)
}

/**
 * Returns a pair of the selection's single selection value (current state) and a setter for its value,
 * Use like: `val (value, setValue) = selection.toState()`
 */
@Composable
fun <T> MutableSingleSelection<T>.toState(): Pair<T?, (T?) -> Unit> {
    // Destructuring the MutableState gives the value read in this composition and a setter for the
    // local state.
    val (value, setValue) = remember { mutableStateOf(this.selected) }
    val setSelectedValue = remember(this) { { value: T? -> this.selected = value } }

    // Mirror selection changes into the Compose state while this composition is active
    DisposableEffect(this) {
        val listener = object : SingleSelectionListener<T> {
            override fun selectionChanged(event: SingleSelectionEvent<T>) {
                setValue(event.currentSelection)
            }
        }
        addSingleSelectionListener(listener)
        onDispose {
            removeSingleSelectionListener(listener)
        }
    }
    // The returned setter writes to the selection, not the local state, so the returned value
    // changes only after the selection reports the change.
    return Pair(value, setSelectedValue)
}
