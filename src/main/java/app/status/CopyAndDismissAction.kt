/*
 * Click handler that runs the first callback, then the second one.
 */
package app.status

class CopyAndDismissAction(
    private val action1: () -> Unit,
    private val action2: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action1()
        action2()
    }
}
