/*
 * Hands logger and templateProvider to the g_2 base and returns that provider from b().
 */
package app.templates

import lc.d_2
import lc.g_2
import nc.a_2
import wc.i8_2

class TemplateParser constructor(
    logger: d_2,
    val templateProvider: a_2<i8_2>
) : g_2<i8_2>(logger, templateProvider) {
    val cache = d1.e_2(28)

    override fun b(): nc.d_2<i8_2> = templateProvider
}
