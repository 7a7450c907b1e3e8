/*
 * Wraps a Swing frame whose content pane holds a single BorderLayout panel, and places composable
 * components into that panel's regions. Setting the content, the composable menu bar or the status
 * bar replaces whatever sat in the center, north or south region. The frame is shown during
 * construction, so every later change goes through the revalidation in show. The component
 * property hosts the same panel inside a Compose tree through SwingPanel.
 */
package org.jallarex.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.awt.ComposePanel
import androidx.compose.ui.awt.SwingPanel
import java.awt.BorderLayout
import java.awt.Dimension
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JMenuBar
import javax.swing.JPanel
import org.jallarex.component.CPComponent

class CPWindow {

    private val nativeWindow = JFrame()

    private val panel = JPanel()

    private val component = object : CPComponent {
        override val nativeComponent: @Composable (() -> Unit)
            get() = {
                SwingPanel(factory = { panel })
            }
    }

    init {
        panel.layout = BorderLayout()

        nativeWindow.size = Dimension(1000, 720)
        nativeWindow.setLocationRelativeTo(null)
        nativeWindow.setLocationByPlatform(true)
        nativeWindow.isVisible = true
        nativeWindow.toFront()
        nativeWindow.requestFocus()
        // The content pane is emptied first, so the BorderLayout panel is its only child.
        nativeWindow.contentPane.apply {
            removeAll()
            add(panel)
            validate()
        }
    }

    val nativeComponent: JComponent
        get() = panel

    fun setMenuBar(menuBar: JMenuBar) {
        nativeWindow.jMenuBar = menuBar
    }

    fun setStatusBar(statusBar: CPComponent) {
        show(statusBar, BorderLayout.SOUTH)
    }

    fun getNativeWindow(): JFrame {
        return nativeWindow
    }

    fun getPanel(): JPanel {
        return panel
    }

    fun getComponent(): CPComponent {
        return component
    }

    /**
     * Assigning null removes the center component and leaves the region empty.
     */
    var content: CPComponent? = null
        set(value) {
            field = value
            show(value, BorderLayout.CENTER)
        }

    /**
     * Shows the component at the given place of the panel's BorderLayout, replacing what was there.
     */
    private fun show(component: CPComponent?, constraints: String) {
        (panel.layout as BorderLayout).getLayoutComponent(constraints)?.let { panel.remove(it) }
        // Each call wraps the new component in a fresh ComposePanel; a null component adds
        // nothing.
        component?.let { panel.add(ComposePanel().apply { setContent(it.nativeComponent) }, constraints) }
        // The frame is already visible, so layout must be recomputed and the panel repainted
        // before the change shows.
        panel.revalidate()
        panel.repaint()
    }

    var menuBar: CPComponent? = null
        set(value) {
            // A composable menu bar is no JMenuBar: it is shown along the top of the panel.
            field = value
            show(value, BorderLayout.NORTH)
        }

    fun dispose() {
        // dispose menu bar
        nativeWindow.setMenuBar(null)
        nativeWindow.dispose()
    }
}
