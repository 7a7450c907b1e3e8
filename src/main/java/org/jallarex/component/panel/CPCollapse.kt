/*
 * Wraps one component and draws it only while a boolean property is false; the default property
 * starts true, so the content begins hidden.
 */
package org.jallarex.component.panel

import androidx.compose.runtime.Composable
import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.component.CPComponent
import org.jallarex.compose.toState

class CPCollapse(collapsed: MutableProperty<Boolean> = SimpleProperty.newInstance(true),
                 content: CPComponent) : CPComponent {
    override val nativeComponent: @Composable () -> Unit = {
        val collapsed by collapsed.toState()

        if (!collapsed) {
            // When the property is true, nothing is drawn here and no space is kept for the
            // content.
            content.nativeComponent()
        }
    }
}
