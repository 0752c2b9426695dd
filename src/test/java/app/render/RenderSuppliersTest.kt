/*
 * Checks three small suppliers. ExecutorSupplier hands out its container's executor for one index
 * and null for another, SwitchSupplier gives a value chosen by its index, and SpacerAdder.DEFAULT
 * adds no child views to a host.
 */
package app.render

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.nav.NavEntryHolder
import ui.util.SizeLimit
import ui.view.ViewHost

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RenderSuppliersTest {
    @Test
    fun suppliersGiveTheExecutorAndTheSwitchedValues() {
        val executor = Executors.newSingleThreadExecutor()
        val container = ExecutorContainer(executor, SwitchSupplier(0))
        assertSame(executor, ExecutorSupplier(container, 0).get())
        assertNull(ExecutorSupplier(container, 1).get())
        // The container's provider is the SwitchSupplier built with index 0, which gives
        // NavEntryHolder.ENTRY. Index 1 gives a SizeLimit whose limit is 8.
        assertSame(NavEntryHolder.ENTRY, container.provider.get())
        assertEquals(8, (SwitchSupplier(1).get() as SizeLimit).limit)
        executor.shutdown()
    }

    @Test
    fun defaultSpacerAdderLeavesTheHostAsItWas() {
        val host = ViewHost(ApplicationProvider.getApplicationContext())
        SpacerAdder.DEFAULT.addSpacer(host)
        // A fresh ViewHost starts with no children, so a count of zero means DEFAULT added
        // nothing.
        assertEquals(0, host.childCount)
    }
}
