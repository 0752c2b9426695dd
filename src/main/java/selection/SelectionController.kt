/*
 * Holds the selection and focus as Compose snapshot state, so composables that read them recompose
 * when they change.
 */
package selection

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The selection of a selection container and whether the container has focus. */
class SelectionController {
    /**
     * focused is exposed as the MutableState itself, while selection is a delegated property.
     */
    @JvmField val focused: MutableState<Boolean> = mutableStateOf(false)
    var selection by mutableStateOf<SelectionRange?>(null)

    /** Lets go of the selection: nothing stays selected. */
    fun release() {
        // A null selection is what readers take as nothing selected.
        selection = null
    }
}
