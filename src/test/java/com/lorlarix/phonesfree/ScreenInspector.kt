/*
 * Reads and drives a Compose screen in a Robolectric activity without the Compose test rule. It
 * finds the Compose root in the activity's window and in dialog windows that belong to the
 * activity, flattens their unmerged semantics trees, and acts either by invoking semantics actions
 * or by dispatching raw touch events. Every read goes through idle, which runs the main looper and
 * a measure and layout pass. Every action ends with settle, which advances the looper until the
 * visible texts stop changing.
 */
package com.lorlarix.phonesfree

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** What a person sees and does on the activity's Compose screen: texts, taps, long presses, pulls, back. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
object ScreenInspector {
    /**
     * A depth-first search in child order that returns the first Compose root it meets.
     */
    private fun findRoot(v: View): RootForTest? {
        if (v is RootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Pre-order flattening puts a node before its children, so a later node in the list is deeper
     * in the tree or later among its siblings. target relies on this order through lastOrNull.
     */
    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Runs pending main-looper work and a layout pass (lazy lists compose their items in layout). */
    private fun idle(activity: Activity): RootForTest {
        ShadowLooper.idleMainLooper()
        // Throws instead of returning null, so every caller can assume a Compose root is present.
        val root = findRoot(activity.window.decorView) ?: error("no Compose root in the view tree")
        root.measureAndLayoutForTest()
        // Work posted during the layout pass is run before the root is handed back.
        ShadowLooper.idleMainLooper()
        return root
    }

    private fun roots(activity: Activity): List<SemanticsNode> = idle(activity).let { root ->
        // Dialogs and popups are windows of their own: their roots are found through the window manager.
        listOf(root.semanticsOwner.unmergedRootSemanticsNode) + dialogRoots(activity)
    }

    private fun dialogRoots(activity: Activity): List<SemanticsNode> =
        android.view.WindowManagerGlobal.getInstance().windowViews
            .filter { v -> v !== activity.window.decorView && generateSequence(v.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
            .mapNotNull(::findRoot).onEach { it.measureAndLayoutForTest() }
            .map { it.semanticsOwner.unmergedRootSemanticsNode }

    fun nodes(activity: Activity): List<SemanticsNode> = roots(activity).flatMap { all(it) }

    /**
     * The parts of a node's Text are joined with spaces. A node without Text gives an empty
     * string.
     */
    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    fun texts(activity: Activity): List<String> = nodes(activity).map(::text).filter { it.isNotEmpty() }

    /** Runs frames until the texts stop changing (background work such as page loads needs real time too). */
    fun settle(activity: Activity, stableFrames: Int = 10, timeoutMs: Long = 20000) {
        val end = System.currentTimeMillis() + timeoutMs
        var last: List<String>? = null
        var same = 0
        // With the defaults, the texts must match on 10 checks in a row, each after 16 ms of
        // looper time and a 10 ms sleep. Any change resets the count. After 20 seconds the loop
        // stops without reporting failure.
        while (same < stableFrames && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
            val now = texts(activity)
            // The first check never counts, because last starts as null.
            if (now == last) same++ else { same = 0; last = now }
        }
    }

    /** Runs frames until a text containing [part] shows; false when it does not within [timeoutMs]. */
    fun waitFor(activity: Activity, part: String, timeoutMs: Long = 20000): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The texts are checked before any frame runs, so a text that is already shown returns
            // true at once.
            if (texts(activity).any { part in it }) return true
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return false
    }

    /**
     * Gives the same output as describe, but over freshly idled roots. target puts it in its error
     * message.
     */
    fun dump(activity: Activity): String = describe(roots(activity))

    /** The texts and descriptions under [roots], indented as they nest, with what can be done to each. */
    fun describe(roots: List<SemanticsNode>): String = buildString {
        // A node with no text, description or action prints nothing, yet its children are still
        // indented one level deeper, so the indent follows tree depth rather than printed lines.
        fun walk(n: SemanticsNode, depth: Int) {
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            val actions = listOfNotNull(
                "clickable".takeIf { n.config.getOrNull(SemanticsActions.OnClick) != null },
                "long-press".takeIf { n.config.getOrNull(SemanticsActions.OnLongClick) != null })
            // A button with the text OK and a click action prints as "OK" [clickable].
            val label = listOfNotNull(text(n).takeIf { it.isNotEmpty() }?.let { "\"$it\"" }, desc?.let { "desc=$it" })
            if (label.isNotEmpty() || actions.isNotEmpty())
                append("  ".repeat(depth)).append((label + actions.map { "[$it]" }).joinToString(" ")).append('\n')
            n.children.forEach { walk(it, depth + 1) }
        }
        roots.forEach { walk(it, 0) }
    }

    /** The innermost node holding [part] in its text (or description) that has [action], or one of its ancestors. */
    private fun target(activity: Activity, part: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode {
        // The last match in pre-order is the deepest or latest node holding the text, and the
        // search for an action walks upward from it.
        val holder = nodes(activity).lastOrNull { n ->
            part in text(n) || n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { part in it }
        } ?: error("no \"$part\" on the screen:\n${dump(activity)}")
        var n: SemanticsNode? = holder
        // The text may sit in a child of the node that owns the action, so the walk climbs through
        // parents until one has it.
        while (n != null && !n.config.contains(action)) n = n.parent
        return n ?: error("\"$part\" can't be used that way")
    }

    fun tap(activity: Activity, part: String) {
        // The action's lambda is called directly and no touch events are sent, so pointer input
        // handlers never see this tap.
        target(activity, part, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    fun longPress(activity: Activity, part: String) {
        target(activity, part, SemanticsActions.OnLongClick).config[SemanticsActions.OnLongClick].action!!.invoke()
        settle(activity)
    }

    /** Drags a finger down the middle of the screen from a quarter of its height, as a pull to refresh. */
    fun pull(activity: Activity) {
        val view = activity.window.decorView
        // With the configured xhdpi screen 1280 pixels high, the finger goes down at 320, makes
        // twenty moves of 32 pixels each to reach 960, and lifts at 960. Events are 16 ms apart,
        // and the lift comes at 336 ms.
        val x = view.width / 2f
        val top = view.height / 4f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, t: Long) =
            MotionEvent.obtain(start, start + t, action, x, y, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, top, 0)
        for (i in 1..20) {
            send(MotionEvent.ACTION_MOVE, top + i * view.height / 40f, i * 16L)
            // The looper is advanced 16 ms after each move so that the UI reacts frame by frame
            // during the drag.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(MotionEvent.ACTION_UP, top + view.height / 2f, 21 * 16L)
        settle(activity)
    }

    fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(activity)
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, file: File): File {
        // Idling first makes the bitmap show the latest layout.
        idle(activity)
        val root = activity.window.decorView
        // The bitmap takes the decor view's current pixel size. createBitmap throws if the view
        // has not been laid out and its size is zero.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
