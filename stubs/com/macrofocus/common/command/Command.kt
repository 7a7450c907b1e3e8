// Stand-in for the outside library com.macrofocus.common (command): only what this project calls.
package com.macrofocus.common.command

/** What a button runs. */
fun interface Command {
    fun execute()
}
