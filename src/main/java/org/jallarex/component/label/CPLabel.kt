/*
 * Draws a property's text as plain text, read through toState so the label recomposes when the
 * property changes, as ComponentTest checks.
 */
package org.jallarex.component.label

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import com.macrofocus.common.properties.MutableProperty
import org.jallarex.component.CPComponent
import org.jallarex.compose.toState

class CPLabel(textProperty: MutableProperty<String>) : CPComponent {
    override val nativeComponent: @Composable () -> Unit = {
        val text by textProperty.toState()

        BasicText(text)
    }
}
