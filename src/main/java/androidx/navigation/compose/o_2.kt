package androidx.navigation.compose

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/** Host of the save half of the nav controller's saver. */
object o_2 {
    /** Saves a nav controller as its saved state. */
    @JvmField
    val e: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
}
