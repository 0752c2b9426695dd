/*
 * Runs material TextButton from a call that passes an explicit composer and a default mask.
 * textButton builds a composable lambda that picks each argument or TextButton's default by the
 * mask bits. It then casts that lambda to its (Composer, Int) form and invokes it with the given
 * composer. rowContent passes the caller's content lambda on through an unchecked cast.
 */
package material

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Readable name of material `TextButton` in its compiled shape (the same as `f0.h0_2.b`). */
object ButtonComponents {
    /**
     * `TextButton(onClick, modifier, colors = colors) { text }`, where [text] is the caller's
     * composable lambda for the button's row content; a parameter whose bit of [i2] (the
     * `$default` mask) is set takes TextButton's default.
     */
    fun textButton(onClick: () -> Unit, modifier: Modifier?, colors: ButtonColors?, text: Any, composer: Composer, i: Int, i2: Int) {
        // Modifier and colors are used only when their mask bit is clear and they are non-null.
        // For example, i2 = 0x82 sets bits 1 and 7, so the button gets Modifier and
        // textButtonColors() whatever was passed.
        val content: @Composable () -> Unit = {
            TextButton(
                onClick,
                if (i2 and (1 shl 1) == 0 && modifier != null) modifier else Modifier,
                colors = if (i2 and (1 shl 7) == 0 && colors != null) colors else ButtonDefaults.textButtonColors(),
                content = rowContent(text),
            )
        }
        // Passing 0 as $changed claims nothing about the captured arguments, so the composer
        // compares them itself.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    // Erased cast: the composable lambda implements the compiled Function3 the content needs.
    @Suppress("UNCHECKED_CAST")
    private fun <T> rowContent(text: Any): T = text as T
}
