/*
 * Draws a dark grey horizontal rule across the full available width.
 */
package org.jallarex.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A thin horizontal line.
 */
class CPSeparator : CPComponent {
    /**
     * Padding comes first in the chain, so it sits outside the 1 dp height: the part takes 9 dp in
     * all, 4 above, the line, then 4 below.
     */
    override val nativeComponent: @Composable () -> Unit = {
        Box(Modifier.padding(vertical = 4.dp).fillMaxWidth().height(1.dp).background(Color.DarkGray))
    }
}
