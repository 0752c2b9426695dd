/*
 * Checks that FontWeightMapper maps each of four weights one to one, and that ProviderFactory
 * builds a new ViewBinder on every get from its nine provider lambdas.
 */
package fonts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wc.p3_2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FontsTest {
    @Test fun mapsTheFourWeights() {
        // The four p3_2 values map, in the listed order, to the na.b_2 values with the same names.
        assertEquals(
            listOf(na.b_2.LIGHT, na.b_2.MEDIUM, na.b_2.REGULAR, na.b_2.BOLD),
            listOf(p3_2.LIGHT, p3_2.MEDIUM, p3_2.REGULAR, p3_2.BOLD).map(FontWeightMapper::toFontWeight),
        )
    }

    @Test fun buildsAFreshBinderFromTheNineProviders() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val logger = ca.h_2()
        var made = 0
        // The lambdas are passed in a fixed order. The sixth gives the logger and the ninth gives
        // the context, and the asserts check that both reach the binder.
        val factory = ProviderFactory(
            { bb.w0_2() }, { ya.k0_2() }, { bc.i_2() }, { kc.p_2() }, { bb.k_2() },
            { made++; logger }, { ya.q0_2() }, { ga.c_2() }, { context },
        )
        val binder = factory.get() as ViewBinder
        val again = factory.get() as ViewBinder
        assertSame(logger, binder.logger)
        assertSame(context, binder.context)
        assertNotSame(binder.baseBinder, again.baseBinder)
        // made counts calls to the logger lambda. Two gets give two calls and two different base
        // binders, so the factory asks its providers again on every get.
        assertEquals(2, made)
    }
}
