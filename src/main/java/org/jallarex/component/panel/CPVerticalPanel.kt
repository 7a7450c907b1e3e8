/*
 * Collects child components and draws them top to bottom in a Column that fills its space, aligned
 * to the start edge with 5 dp between children. The three factory overrides hand straight to
 * ComponentFactory's default implementations.
 */
package org.jallarex.component.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.MutableProperty
import org.jallarex.component.CPComponent
import org.jallarex.component.ComponentFactory
import org.jallarex.component.button.CPButton
import org.jallarex.component.label.CPLabel

class CPVerticalPanel : CPComponent, ComponentFactory {
    /**
     * Insertion order is drawing order, and duplicates are kept, so adding one component twice
     * draws it twice.
     */
    private val children = ArrayList<CPComponent>()

    override fun add(component: CPComponent) {
        children.add(component)
    }

    override fun verticalPanel(build: CPVerticalPanel.() -> Unit): CPVerticalPanel {
        return super.verticalPanel(build)
    }

    override fun label(textProperty: MutableProperty<String>, build: (CPLabel.() -> Unit)?): CPLabel {
        return super.label(textProperty, build)
    }

    override fun button(command: MutableProperty<Command>, text: MutableProperty<String>, build: (CPButton.() -> Unit)?): CPButton {
        return super.button(command, text, build)
    }

    override val nativeComponent: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxSize(),
               verticalArrangement = Arrangement.spacedBy(5.dp),
               horizontalAlignment = Alignment.Start) {
            // The list is read each time this lambda runs; a plain ArrayList is not Compose state,
            // so adding a child does not by itself redraw the panel.
            for (child in children) {
                child.nativeComponent()
            }
        }
    }
}
