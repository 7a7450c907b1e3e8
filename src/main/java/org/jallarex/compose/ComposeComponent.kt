package org.jallarex.compose

import androidx.compose.runtime.Composable
import org.jallarex.component.CPComponent

/**
 * A component drawn by the given composable.
 */
class ComposeComponent(override val nativeComponent: @Composable () -> Unit) : CPComponent
