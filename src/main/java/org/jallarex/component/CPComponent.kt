/*
 * Each part hands out the composable that draws it inside Compose content.
 */
package org.jallarex.component

import androidx.compose.runtime.Composable

/**
 * A part of the user interface, drawn by its composable.
 */
interface CPComponent {
    val nativeComponent: @Composable () -> Unit
}
