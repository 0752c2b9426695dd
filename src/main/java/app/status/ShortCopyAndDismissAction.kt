/*
 * Click handler that runs the code callback first, then dismiss.
 */
package app.status

class ShortCopyAndDismissAction(
    private val code: () -> Unit,
    private val dismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        code()
        dismiss()
    }
}
