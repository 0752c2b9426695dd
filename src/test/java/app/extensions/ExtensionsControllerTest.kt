/*
 * Checks that ExtensionsController forwards each bind phase, in list order, to every handler that
 * matches a div, and to no handler for divs built from null or an empty list. Each fake handler
 * appends its name and the phase to calls.
 */
package app.extensions

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wc.f1_2
import ya.j_2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExtensionsControllerTest {
    private val calls = mutableListOf<String>()

    private fun handler(name: String, extension: String) = object : ExtensionHandler {
        override fun matches(div: f1_2) = div.n()!!.contains(extension)
        override fun beforeBindView(divView: j_2, view: View, div: f1_2) { calls += "$name.before" }
        override fun bindView(divView: j_2, view: View, div: f1_2) { calls += "$name.bind" }
        override fun unbindView(divView: j_2, view: View, div: f1_2) { calls += "$name.unbind" }
    }

    @Test fun runsEveryMatchingHandlerInOrderAndSkipsADivWithoutExtensions() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val divView = j_2(context)
        val view = View(context)
        // Handlers a and c both match blur and b matches only shadow, so b must never run and a
        // must always come before c.
        val controller = ExtensionsController(listOf(handler("a", "blur"), handler("b", "shadow"), handler("c", "blur")))
        val div = f1_2(listOf("blur"))
        controller.beforeBindView(divView, view, div)
        controller.bindView(divView, view, div)
        controller.unbindView(divView, view, div)
        // Divs built from null or from an empty list must reach no handler, so these calls add
        // nothing.
        controller.bindView(divView, view, f1_2(null))
        controller.bindView(divView, view, f1_2(emptyList()))
        // The expected list also keeps the phases grouped: both before entries, then both bind
        // entries, then both unbind entries.
        assertEquals(listOf("a.before", "c.before", "a.bind", "c.bind", "a.unbind", "c.unbind"), calls)
    }
}
