/*
 * Renders forms with the Compose rule and checks layout by comparing the unclipped bounds of text
 * nodes in root coordinates. It checks collapsing by clicking Show and Hide. The return values pin
 * down indexing: add gives the row index it used, and the collapsible form gives one index per row
 * it took.
 */
package org.jallarex.component.panel

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createComposeRule
import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.component.label.CPLabel
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test

class CPFormPanelTest {
    @get:Rule
    val rule = createComposeRule()

    private fun label(text: String) = CPLabel(SimpleProperty(text))

    private fun bounds(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot()

    private fun show(form: CPFormPanel) = rule.setContent { form.nativeComponent() }

    @Test
    fun rowsAreAppendedAndInsertedInOrderInTwoColumns() {
        val form = CPFormPanel()
        assertEquals(0, form.add(label("A"), label("a")))
        assertEquals(1, form.add(label("C"), null))
        // Inserting B at 1 pushes C from 1 to 2, so the tops must run A, B, C.
        assertEquals(1, form.add(1, label("B"), label("b")))
        show(form)
        assertTrue(bounds("A").top < bounds("B").top && bounds("B").top < bounds("C").top)
        // Equal tops put the label and its component in one row; right <= left puts them in two
        // columns.
        assertEquals(bounds("B").top, bounds("b").top)
        assertTrue(bounds("B").right <= bounds("b").left)
    }

    @Test
    fun collapsibleRowShowsItsContentOnOneClickAndHidesItOnTheNext() {
        val form = CPFormPanel()
        assertArrayEquals(intArrayOf(0, 1), form.add(label("A"), label("a"), label("content")))
        // A's header and content took rows 0 and 1; with null content B takes one row, 2, and C is
        // placed at 3.
        assertArrayEquals(intArrayOf(2), form.add(label("B"), label("b"), null))
        assertArrayEquals(intArrayOf(3), form.add(3, label("C"), label("c"), null))
        show(form)
        rule.onNodeWithText("content").assertDoesNotExist()
        // Both A and C have a Show button here; index 0 is A's, the first in the form.
        rule.onAllNodesWithText("Show")[0].performClick()
        rule.onNodeWithText("content").assertExists()
        rule.onNodeWithText("Hide").performClick()
        rule.onNodeWithText("content").assertDoesNotExist()
        // Without content there is nothing to expand: only the index form has a button, disabled.
        rule.onAllNodesWithText("Show").assertCountEquals(2)[1].assertIsNotEnabled()
    }

    @Test
    fun removeDropsExactlyTheNamedRows() {
        val form = CPFormPanel()
        listOf("A", "B", "C", "D").forEach { form.add(label(it), null) }
        // Both indices name rows as they were before removal: B and D go, and A and C stay in
        // order.
        form.remove(listOf(1, 3))
        show(form)
        rule.onNodeWithText("B").assertDoesNotExist()
        rule.onNodeWithText("D").assertDoesNotExist()
        assertTrue(bounds("A").top < bounds("C").top)
    }

    @Test
    fun separatorAddsARow() {
        val form = CPFormPanel()
        form.add(label("A"), null)
        form.addSeparator()
        // The separator is a row of its own, so B's index is 2, not 1.
        assertEquals(2, form.add(label("B"), null))
        show(form)
        assertTrue(bounds("B").top > bounds("A").bottom)
    }

    @Test
    fun collapseShowsItsContentOnlyWhileThePropertyIsFalse() {
        val collapsed = SimpleProperty(true)
        rule.setContent { CPCollapse(collapsed, label("content")).nativeComponent() }
        rule.onNodeWithText("content").assertDoesNotExist()
        rule.runOnIdle { collapsed.value = false }
        rule.onNodeWithText("content").assertExists()
        rule.runOnIdle { collapsed.value = true }
        rule.onNodeWithText("content").assertDoesNotExist()
    }
}
