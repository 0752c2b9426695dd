/*
 * Runs DispatchTask in each of its kinds, which the last constructor argument selects. Kind 0
 * sends an Event through a TransportRuntime to the backend named in the TransportContext, then
 * reports to a GetPhoneStatusContinuation. Kind 1 passes an ad request and response to a listener.
 * Kind 2 loads a bitmap for a callback, and kind 3 loads it into an ImageView. Both runtimes run
 * each task on the calling thread, so results can be checked right after run().
 */
package transport

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.yandex.mobile.ads.impl.ap0
import com.yandex.mobile.ads.impl.po0
import com.yandex.mobile.ads.impl.yx
import com.yandex.mobile.ads.impl.zk0
import kotlin.jvm.internal.a0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import transport.callback.GetPhoneStatusContinuation
import transport.model.Event
import transport.model.TransportContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DispatchTaskTest {
    /**
     * Holds each report in call order: null on success, otherwise the exception.
     */
    private val outcomes = ArrayList<Exception?>()
    private val callback = GetPhoneStatusContinuation { outcomes.add(it) }
    private val event = Event(byteArrayOf(1))

    @Test
    fun kindZeroSendsToTheNamedBackendOrReportsWhy() {
        val sent = ArrayList<Event>()
        // This backend records every event it gets and answers with BackendResponse(true).
        val runtime = TransportRuntime(mapOf("cct" to TransportBackend { sent.add(it); BackendResponse(true) }), { it.run() })
        val context = TransportContext("cct")
        DispatchTask(runtime, context, callback, event, 0).run()
        assertSame(event, sent.single())
        // The runtime also records the context of each delivered event.
        assertSame(context, runtime.delivered.single().first)

        // No backend is registered under 'missing', so nothing is sent and the callback gets an
        // IllegalArgumentException.
        DispatchTask(runtime, TransportContext("missing"), callback, event, 0).run()
        // A backend that throws has its exception passed to the callback; run() still returns
        // normally.
        val failing = TransportRuntime(mapOf("cct" to TransportBackend { throw IllegalStateException("down") }), { it.run() })
        DispatchTask(failing, context, callback, event, 0).run()
        assertNull(outcomes[0])
        assertEquals("Transport backend 'missing' is not registered", outcomes[1]!!.message)
        assertTrue(outcomes[1] is IllegalArgumentException)
        assertEquals("down", outcomes[2]!!.message)
    }

    @Test
    fun otherKindsHandOnToTheAdLoaders() {
        val listener = ap0.a_2()
        val request = zk0("R-M-1")
        val response = po0("<ad/>")
        DispatchTask(listener, ap0(), request, response, 1).run()
        // The listener receives the request and the response as one pair.
        assertEquals(request to response, listener.received.single())

        val image = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val loader = yx(mapOf("https://ads.example/i.png" to image))
        val loaded = ArrayList<Bitmap?>()
        val reference = a0_2()
        DispatchTask(reference, loader, "https://ads.example/i.png", object : oa.b_2 {
            override fun onLoaded(bitmap: Bitmap) { loaded.add(bitmap) }
            override fun onError() { loaded.add(null) }
        }, 2).run()
        // The bitmap found for the address goes to onLoaded, and onError is not called.
        assertEquals(listOf(image), loaded)

        val view = ImageView(ApplicationProvider.getApplicationContext())
        DispatchTask(a0_2(), loader, "https://ads.example/i.png", view, 3).run()
        // Kind 3 puts the bitmap into the view as a BitmapDrawable.
        assertSame(image, (view.drawable as BitmapDrawable).bitmap)
        // The kind 2 run left the same bitmap in reference.a.
        assertSame(image, reference.a)
    }
}
