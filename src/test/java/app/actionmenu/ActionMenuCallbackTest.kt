/*
 * Checks that ActionMenuCallback builds its menu from whichever handlers are set, rebuilds the
 * menu on prepare, and runs the handler and finishes the mode on a click. The stub ActionMode only
 * records finish, so the test can see that the mode closed.
 */
package app.actionmenu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionMenuCallbackTest {
    private class Mode : ActionMode() {
        var finished = false
        override fun finish() { finished = true }
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater(): MenuInflater? = null
    }

    @Test fun addsUpdatesAndClicksItsItems() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val menu = PopupMenu(context, View(context)).menu
        val mode = Mode()
        var pasted = 0
        val callback = ActionMenuCallback {}
        callback.onCopy = {}
        callback.onSelectAll = {}
        callback.onCreateActionMode(mode, menu)
        // Copy takes id 0 and Select all takes id 3, so an id follows its action rather than the
        // item's place in the menu.
        assertEquals(listOf(0 to "Copy", 3 to "Select all"), (0 until menu.size()).map { menu.getItem(it).let { i -> i.itemId to i.title.toString() } })

        callback.onPaste = { pasted++ }
        callback.onSelectAll = null
        assertTrue(callback.onPrepareActionMode(mode, menu))
        // After Select all is swapped for Paste, prepare reports a change and the menu holds Copy
        // (0) and Paste (1).
        assertEquals(listOf(0, 1), (0 until menu.size()).map { menu.getItem(it).itemId })

        // Clicking Paste runs its handler once, reports the click as handled and finishes the
        // mode.
        assertTrue(callback.onActionItemClicked(mode, menu.findItem(1)))
        assertEquals(1, pasted)
        assertTrue(mode.finished)
        assertFalse(callback.onPrepareActionMode(null, menu))
    }
}
