package org.jallarex.component.panel

import org.jallarex.component.CPComponent

/**
 * A form row: the label on the left and the component on the right; either may be empty.
 */
class Row(val left: CPComponent?, val right: CPComponent?)
