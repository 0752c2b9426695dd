package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import kotlinx.coroutines.CoroutineScope
import unit.packedOf

/** R8 host of several unrelated library statics. */
object w_2 {
    /** `n.sp`, as the packed TextUnit that compiled callers pass on. */
    @JvmStatic fun v(n: Int): Long = PackedUnits.sp(n)

    /** `navArgument(name) { builder }`. */
    @JvmStatic fun y(name: String, builder: (NavArgumentBuilder) -> Unit): NamedNavArgument = navArgument(name, builder)

    /** `viewModel.viewModelScope`. */
    @JvmStatic fun w(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** IntOffset(x, y), packed. */
    @JvmStatic fun d(x: Int, y: Int): Long = packedOf(IntOffset(x, y))
    /** TextRange(start, end), packed. */
    @JvmStatic fun e(start: Int, end: Int): Long = packedOf(TextRange(start, end))
}
