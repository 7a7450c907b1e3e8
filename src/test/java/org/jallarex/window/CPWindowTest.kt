/*
 * Runs on the Swing event thread through invokeAndWait and checks CPWindow's BorderLayout panel:
 * content in CENTER, status bar in SOUTH and a Compose menu bar in NORTH, each wrapped in a
 * ComposePanel. A Swing JMenuBar goes on the frame itself, and dispose leaves the frame
 * undisplayable.
 */
package org.jallarex.window

import androidx.compose.ui.awt.ComposePanel
import com.macrofocus.common.properties.SimpleProperty
import java.awt.BorderLayout
import javax.swing.JMenuBar
import javax.swing.SwingUtilities
import org.jallarex.component.label.CPLabel
import org.junit.Assert.*
import org.junit.Test

class CPWindowTest {
    @Test
    fun windowShowsContentStatusAndMenuBarsAndCloses() = SwingUtilities.invokeAndWait {
        val window = CPWindow()
        val layout = window.getPanel().layout as BorderLayout
        val first = CPLabel(SimpleProperty("first"))
        window.content = first
        window.setStatusBar(CPLabel(SimpleProperty("status")))
        assertSame(first, window.content)
        val shown = layout.getLayoutComponent(BorderLayout.CENTER)
        assertTrue(shown is ComposePanel)
        assertTrue(layout.getLayoutComponent(BorderLayout.SOUTH) is ComposePanel)

        window.content = CPLabel(SimpleProperty("second"))
        assertNotSame(shown, layout.getLayoutComponent(BorderLayout.CENTER))
        // Setting new content replaced the old ComposePanel rather than adding one, so only the
        // content and status bar remain.
        assertEquals(2, window.getPanel().componentCount)

        val composeMenuBar = CPLabel(SimpleProperty("menu"))
        window.menuBar = composeMenuBar
        assertSame(composeMenuBar, window.menuBar)
        assertTrue(layout.getLayoutComponent(BorderLayout.NORTH) is ComposePanel)

        val menuBar = JMenuBar()
        window.setMenuBar(menuBar)
        assertSame(menuBar, window.getNativeWindow().jMenuBar)
        window.dispose()
        assertFalse(window.getNativeWindow().isDisplayable)
    }
}
