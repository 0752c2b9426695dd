/*
 * Swaps the d_2 from origin.a() for an ErrorLogger that adds each exception to errors and then
 * forwards it; b() returns origin.b()'s value.
 */
package app.templates

import lc.b_2
import lc.c_2
import lc.d_2

class CollectingLogger(origin: c_2) : c_2 {
    val sourceLogger: d_2 = origin.a()
    val errors = ArrayList<Exception>()
    val stateFlow: nc.d_2<b_2<*>> = origin.b()
    val errorLogger = ErrorLogger(this)

    override fun a(): d_2 {
        return errorLogger
    }

    override fun b(): nc.d_2<b_2<*>> {
        return stateFlow
    }
}
