/*
 * Checks three small pieces of the template code. TemplateParser returns the logger and the
 * template map it was built with. CollectingLogger keeps every error passed to it and also
 * forwards each one. Each StoredValue subclass reports its name and value. The sourceLogger object
 * puts whatever reaches either of its methods into forwarded, and that list is how the forwarding
 * is observed.
 */
package app.templates

import android.app.Application
import android.net.Uri
import lc.d_2
import nc.a_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wc.i8_2

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplatesTest {
    private val forwarded = ArrayList<Exception>()
    private val sourceLogger = object : d_2 {
        override fun a(e: Exception) { forwarded.add(e) }
        override fun b(e: Exception) { forwarded.add(e) }
    }
    private val templates = a_2<i8_2>().apply { put("card", i8_2(JSONObject("""{"type":"text"}"""))) }

    @Test
    fun templateParserHandsOutItsProvider() {
        val parser = TemplateParser(sourceLogger, templates)
        // assertSame shows that b() returns the very map it was given, not a copy, and a() returns
        // the very logger.
        assertSame(templates, parser.b())
        assertEquals("text", parser.b().get("card")!!.json.getString("type"))
        assertSame(sourceLogger, parser.a())
    }

    @Test
    fun collectingLoggerGathersErrorsAndForwardsThem() {
        val logger = CollectingLogger(TemplateParser(sourceLogger, templates))
        val first = IllegalArgumentException("bad color")
        val second = IllegalStateException("no template")
        // Errors go through both methods, b first and then a, and must appear in that order both
        // in errors and in forwarded.
        logger.a().b(first)
        logger.a().a(second)
        assertEquals(listOf(first, second), logger.errors)
        assertEquals(listOf(first, second), forwarded)
        // CollectingLogger's b() passes through the wrapped parser's template map.
        assertSame(templates, logger.b())
    }

    @Test
    fun storedValuesGiveTheirValues() {
        val values = listOf(
            StoredValue.StringStoredValue("s", "text"), StoredValue.IntegerStoredValue("i", 5_000_000_000L),
            StoredValue.BooleanStoredValue("b", true), StoredValue.DoubleStoredValue("d", 0.5),
            StoredValue.UrlStoredValue(Uri.parse("https://example.org/a"), "u"), StoredValue.ColorStoredValue("c", qb.a_2(0x7F00FF00))
        )
        assertEquals(listOf("s", "i", "b", "d", "u", "c"), values.map { it.name })
        // For the URL entry, storedValue equals the string form of the Uri, not the Uri object
        // itself.
        assertEquals(listOf("text", 5_000_000_000L, true, 0.5, "https://example.org/a", qb.a_2(0x7F00FF00)), values.map { it.storedValue })
        // toString lists name before value, which is the reverse of the argument order
        // UrlStoredValue's constructor takes.
        assertEquals("UrlStoredValue(name=u, value=https://example.org/a)", values[4].toString())
    }
}
