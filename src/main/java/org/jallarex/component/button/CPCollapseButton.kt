/*
 * Draws a toggle that reads Show while the collapsed property is true and Hide otherwise, and on
 * click writes the flipped value back through the state setter.
 */
package org.jallarex.component.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.macrofocus.common.properties.MutableProperty
import org.jallarex.component.CPComponent
import org.jallarex.compose.toState

/**
 * Shows whether [collapsed] is set and flips it on each click; when not [expandable], a click
 * changes nothing.
 */
class CPCollapseButton(collapsed: MutableProperty<Boolean>, expandable: Boolean) : CPComponent {
    /**
     * When not expandable the face is white and disabled, so clicks never reach the setter.
     */
    override val nativeComponent: @Composable () -> Unit = {
        val (isCollapsed, setCollapsed) = collapsed.toState()

        ButtonFace(
            if (isCollapsed) "Show" else "Hide",
            if (!expandable) Color.White else if (isCollapsed) Color(0xFFBBDDFF) else Color(0xFFCCEECC),
            expandable
        ) { setCollapsed(!isCollapsed) }
    }
}
