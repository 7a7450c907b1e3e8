/*
 * Turns a container into a builder: each method creates a part, runs any build block on it, then
 * passes it to add, keeping the order of calls.
 */
package org.jallarex.component

import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.MutableProperty
import org.jallarex.component.button.CPButton
import org.jallarex.component.label.CPLabel
import org.jallarex.component.panel.CPVerticalPanel

/**
 * Builds parts, applies their build block when given and adds each to this container.
 */
interface ComponentFactory {
    fun add(component: CPComponent)

    fun verticalPanel(build: CPVerticalPanel.() -> Unit): CPVerticalPanel {
        // The block runs before add, so the nested panel is already filled when its parent
        // receives it.
        return CPVerticalPanel().also { it.build(); add(it) }
    }

    fun label(textProperty: MutableProperty<String>, build: (CPLabel.() -> Unit)? = null): CPLabel {
        return CPLabel(textProperty).also { build?.invoke(it); add(it) }
    }

    fun button(command: MutableProperty<Command>, text: MutableProperty<String>, build: (CPButton.() -> Unit)? = null): CPButton {
        return CPButton(command, text).also { build?.invoke(it); add(it) }
    }
}
