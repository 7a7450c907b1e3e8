/*
 * Lays out labelled form rows in a two-column lazy grid, with labels on the left and components on
 * the right. The rows live in an observable array property that the composable reads as state, so
 * adding or removing rows recomposes the grid. The add overloads insert rows at the end or at a
 * given index and return the row positions they used. The four-argument variant also inserts a
 * content row below the header, tied to a collapse button through one shared boolean property.
 */
package org.jallarex.component.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.macrofocus.common.properties.SimpleArrayProperty
import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.component.CPComponent
import org.jallarex.component.CPSeparator
import org.jallarex.component.button.CPCollapseButton
import org.jallarex.compose.ComposeComponent
import org.jallarex.compose.toState

class CPFormPanel : CPComponent {
    /**
     * Each row becomes two grid cells, so row r maps to cells 2r and 2r+1.
     */
    protected val rows = SimpleArrayProperty<Row>(arrayOf())

    override val nativeComponent: @Composable () -> Unit = {
        val rowArray by rows.toState()

        // Two grid cells per row: the label on the left, the component on the right
        val content: LazyGridScope.() -> Unit = {
            items(
                count = rowArray.size * 2,
                itemContent = { i ->
                    val cell: @Composable (() -> Unit)? = when {
                        // Even cells hold the label, so with three rows cell 4 is row 2's left
                        // side. This branch always yields a lambda, so a missing label still draws
                        // an empty gray column.
                        i % 2 == 0 -> {
                            val row = rowArray[i / 2]

                            @Composable {
                                Column(
                                    modifier = Modifier
                                        .wrapContentWidth(Alignment.Start)
                                        .background(Color.Gray),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    row.left?.nativeComponent?.invoke()
                                }
                            }
                        }

                        else -> {
                            val row = rowArray[i / 2]
                            // Odd cells use the right component as is. A null right side leaves
                            // the cell null, and an empty Box is drawn instead so the cells still
                            // pair up in two columns.
                            row.right?.nativeComponent
                        }
                    }

                    when (cell) {
                        null -> {
                            Box(contentAlignment = Alignment.TopStart) {
                                // Do nothing
                            }
                        }

                        else -> {
                            cell()
                        }
                    }
                }
            )
        }

        LazyVerticalGrid(GridCells.Fixed(2), content = content)
    }

    /**
     * Appends, so the returned index equals the row count before the call.
     */
    fun add(label: CPComponent?, component: CPComponent?): Int {
        return add(rows.size, label, component)
    }

    fun add(label: CPComponent, component: CPComponent?, content: CPComponent?): IntArray {
        return when {
            content != null -> {
                add(rows.size, label, component, content)
            }

            else -> {
                // Without content, no collapse button is added, unlike calling the indexed
                // four-argument overload with null content.
                intArrayOf(add(label, component))
            }
        }
    }

    /**
     * Inserting rows at or before this index shifts this row, so the returned position holds only
     * until the rows change.
     */
    fun add(index: Int, label: CPComponent?, component: CPComponent?): Int {
        rows.add(index, Row(label, component))

        return index
    }

    fun add(index: Int, label: CPComponent?, component: CPComponent?, content: CPComponent?): IntArray {
        // Starts collapsed, and the button and CPCollapse share this property, so toggling the
        // button drives the content.
        val collapsed = SimpleProperty(true)
        val collapseButton = CPCollapseButton(collapsed, content != null)
        val expandableComponent = ComposeComponent {
            androidx.compose.foundation.layout.Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                collapseButton.nativeComponent()

                component?.nativeComponent()
            }
        }

        val headerRow = add(index, label, expandableComponent)

        return when {
            content != null -> {
                val collapse = CPCollapse(collapsed, content)

                // The content row goes directly below the header, giving for example [index, index
                // + 1].
                val contentRow = add(index + 1, null, collapse)

                intArrayOf(headerRow, contentRow)
            }

            else -> {
                intArrayOf(headerRow)
            }
        }
    }

    fun remove(rows: List<Int>) {
        // Removing from the highest position down keeps the remaining positions valid. A
        // duplicated position removes two rows, because the second removal hits the row that slid
        // into that slot.
        val indices = rows.sortedDescending()
        for (index in indices) {
            this.rows.removeAt(index)
        }
    }

    /**
     * The separator fills the label cell and leaves the right cell empty.
     */
    fun addSeparator() {
        add(CPSeparator(), null)
    }
}
