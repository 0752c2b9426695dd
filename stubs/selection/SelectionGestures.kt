/*
 * Stand-in for Compose foundation's private selection gesture functions (SelectionGestures.kt), which the
 * decompiled continuations AwaitDownContinuation, MouseSelectionContinuation and TouchSelectionContinuation
 * re-enter. They wait for a press and follow a drag to its end; the selection itself is not updated here.
 */
package selection

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDown

/** Waits until every pointer of an event has just gone down, and gives that event. */
suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerEventPass.Initial)
    } while (!event.changes.all { it.changedToDown() })
    return event
}

/** Follows a mouse drag that began with [down] until the button is released. */
suspend fun AwaitPointerEventScope.mouseSelection(observer: SelectionGestureCallbacks, clicks: HandleDragState, down: PointerEvent): PointerEvent =
    followDrag(down)

/** Follows a touch drag that began with [down] until the finger is lifted. */
suspend fun AwaitPointerEventScope.touchSelection(observer: c0.u_2, down: PointerInputChange): PointerEvent =
    followDrag(currentEvent)

/**
 * Follows touch drags at once as well, where Compose begins a touch selection only after a long
 * press on the text.
 */
private suspend fun AwaitPointerEventScope.followDrag(down: PointerEvent): PointerEvent {
    var event = down
    while (event.changes.any { it.pressed }) event = awaitPointerEvent()
    return event
}
