/*
 * Builds a demo window on the Swing event thread. A vertical panel stacks three things: a label
 * bound to text, a button that rewrites text with a running count, and a two-column form. The
 * panel becomes the window content, and another label becomes the status bar.
 */
package org.jallarex.example

import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.SimpleProperty
import javax.swing.JFrame
import javax.swing.SwingUtilities
import org.jallarex.component.label.CPLabel
import org.jallarex.component.panel.CPFormPanel
import org.jallarex.component.panel.CPVerticalPanel
import org.jallarex.window.CPWindow

/**
 * Opens a window with a vertical panel (a label and a button that changes it), a form and a status bar.
 */
fun main() = SwingUtilities.invokeLater {
    val text = SimpleProperty("Not clicked yet")
    var clicks = 0
    fun label(text: String) = CPLabel(SimpleProperty(text))
    val form = CPFormPanel()
    form.add(label("Name"), label("Ada"))
    form.add(label("City"), label("London"))
    form.addSeparator()
    form.add(label("Details"), label("More"), label("Shown by the button beside More"))

    val panel = CPVerticalPanel()
    panel.verticalPanel {
        label(text)
        // The prefix increment runs first, so the first click shows "Clicked 1 times".
        button(SimpleProperty(Command { text.value = "Clicked ${++clicks} times" }), SimpleProperty("Click me"))
        add(form)
    }

    val window = CPWindow()
    window.getNativeWindow().defaultCloseOperation = JFrame.EXIT_ON_CLOSE
    window.content = panel
    window.setStatusBar(label("Ready"))
}
