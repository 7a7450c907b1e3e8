/*
 * Draws clickable buttons. CPButton follows its text property and runs the command held by its
 * command property. ButtonFace, shared with CPCollapseButton, draws the face; when disabled it
 * greys the text and ignores clicks.
 */
package org.jallarex.component.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.MutableProperty
import org.jallarex.component.CPComponent
import org.jallarex.compose.toState

class CPButton(command: MutableProperty<Command>, text: MutableProperty<String>) : CPComponent {
    /**
     * command.value is read when clicked, not when composed, so a new command set on the property
     * takes effect on the next click.
     */
    override val nativeComponent: @Composable () -> Unit = {
        val text by text.toState()

        ButtonFace(text, Color(0xFFDDDDDD)) { command.value.execute() }
    }
}

/**
 * A bordered text that runs [onClick] when clicked, unless [enabled] is false.
 */
@Composable
internal fun ButtonFace(text: String, background: Color, enabled: Boolean = true, onClick: () -> Unit) {
    // Padding is last in the chain, so border, background and click area all cover the padded
    // face.
    BasicText(
        text,
        Modifier.border(1.dp, Color.DarkGray)
            .background(background)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = TextStyle(color = if (enabled) Color.Black else Color.Gray)
    )
}
