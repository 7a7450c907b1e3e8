/*
 * Checks the bridge between properties and Compose on screen. It covers a vertical panel built
 * through ComponentFactory, a label that follows its property, and toState on both a property and
 * a single selection. With toState, the setter must write the source, and writes from outside must
 * show up.
 */
package org.jallarex.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.SimpleProperty
import com.macrofocus.common.selection.SimpleSingleSelection
import org.jallarex.component.label.CPLabel
import org.jallarex.component.panel.CPVerticalPanel
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test

class ComponentTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun verticalPanelStacksALabelAndAButtonThatRunsItsCommand() {
        var runs = 0
        val panel = CPVerticalPanel()
        panel.verticalPanel {
            label(SimpleProperty("Name"))
            button(SimpleProperty(Command { runs++ }), SimpleProperty("Run"))
        }
        rule.setContent { panel.nativeComponent() }
        val name = rule.onNodeWithText("Name").getUnclippedBoundsInRoot()
        // Name's bottom at or above Run's top means the label is stacked over the button, in call
        // order.
        assertTrue(name.bottom <= rule.onNodeWithText("Run").getUnclippedBoundsInRoot().top)
        rule.onNodeWithText("Run").performClick()
        // runOnIdle waits until the click is handled before checking that the command ran once.
        rule.runOnIdle { assertEquals(1, runs) }
    }

    @Test
    fun labelFollowsItsProperty() {
        val text = SimpleProperty("before")
        rule.setContent { CPLabel(text).nativeComponent() }
        // The write happens between frames, outside composition, so the new text shows only if the
        // label follows the property.
        rule.runOnIdle { text.value = "after" }
        rule.onNodeWithText("after").assertExists()
    }

    @Test
    fun propertyStateSetterWritesThePropertyAndChangesShow() {
        val property = SimpleProperty("one")
        rule.setContent {
            val (value, setValue) = property.toState()
            BasicText(value, Modifier.clickable { setValue("two") })
        }
        rule.onNodeWithText("one").performClick()
        rule.onNodeWithText("two").assertExists()
        // The setter updates both the screen and the property itself.
        assertEquals("two", property.value)
        rule.runOnIdle { property.value = "three" }
        rule.onNodeWithText("three").assertExists()
    }

    @Test
    fun selectionStateSetterWritesTheSelectionAndChangesShow() {
        val selection = SimpleSingleSelection("one")
        rule.setContent {
            val (value, setValue) = selection.toState()
            // The selection is nullable, so the setter takes null and the text falls back to none.
            BasicText(value ?: "none", Modifier.clickable { setValue(null) })
        }
        rule.onNodeWithText("one").performClick()
        rule.onNodeWithText("none").assertExists()
        assertNull(selection.selected)
        rule.runOnIdle { selection.selected = "three" }
        rule.onNodeWithText("three").assertExists()
    }
}
