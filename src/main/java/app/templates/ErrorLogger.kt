/*
 * a() and b() both add e to owner.errors, then forward it to owner.sourceLogger.b.
 */
package app.templates

import lc.d_2

class ErrorLogger(val owner: CollectingLogger) : d_2 {
    override fun a(e: Exception) {
        b(e)
    }

    override fun b(e: Exception) {
        owner.errors.add(e)
        owner.sourceLogger.b(e)
    }
}
