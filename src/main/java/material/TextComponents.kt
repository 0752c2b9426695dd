package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import f0.v4_2

/** Readable name of material `Text` in its compiled shape: the same as `f0.v4_2.b`, which it hands on to. */
object TextComponents {
    /**
     * `Text(text, modifier, color, fontSize, ...)`. Colours and text units come packed as longs (a font size may also be a TextUnit);
     * a parameter whose bit of [i3] (the `$default` mask) is set takes Text's default.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, i: Int, i2: Int, i3: Int,
    ) = v4_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, i, i2, i3,
    )
}
