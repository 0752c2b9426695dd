/*
 * Click handler that runs the favourite callback first, then closes the menu.
 */
package app.status

class FavouriteAndDismissAction(
    private val favourite: () -> Unit,
    private val dismissMenu: () -> Unit
) : () -> Unit {
    override fun invoke() {
        favourite()
        dismissMenu()
    }
}
