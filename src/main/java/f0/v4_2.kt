/*
 * Bridges calls in Compose's raw calling form to material Text: arguments arrive untyped or
 * packed, and a bitmask marks those that take Text's own defaults. colorOf and textUnitOf unpack
 * colours and text units. b builds a composable lambda that applies the mask and runs it on the
 * caller's composer.
 */
package f0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** A colour given as a Color or in its packed form (a Long). */
fun colorOf(value: Any?): Color = if (value is Color) value else Color((value as Long).toULong())

/** A text unit given as a TextUnit or packed (a Long: unit type in bits 32-39, the float in the low bits). */
fun textUnitOf(value: Any?): TextUnit {
    if (value is TextUnit) return value
    // Anything that is neither a TextUnit nor a Long throws ClassCastException here.
    val packed = value as Long
    // For example, 0x141800000 has type bits 0x100000000 and float bits 0x41800000, which is 16f,
    // so it yields 16.sp.
    val number = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    // Only the type byte is tested; any type other than 1 or 2 gives Unspecified, whatever the
    // number.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> number.sp
        0x200000000L -> number.em
        else -> TextUnit.Unspecified
    }
}

object v4_2 {
    /**
     * material Text in its compiled form: bit i of [default] set means parameter i takes its
     * real default.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // A clear bit means the caller supplied the argument. For example, default = 0b110 marks
        // modifier and color as defaulted, so given(1) and given(2) are false and given(3) is
        // true.
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        // overflow is a 1-based index into Clip, Ellipsis and Visible, so 2 means Ellipsis and 0
        // or 4 throws; a null style also falls back to LocalTextStyle.
        val content: @Composable () -> Unit = {
            Text(
                text,
                if (given(1) && modifier != null) modifier else Modifier,
                if (given(2)) colorOf(color) else Color.Unspecified,
                if (given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
                if (given(4)) fontStyle else null,
                if (given(5)) fontWeight else null,
                if (given(6)) fontFamily else null,
                if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
                if (given(8)) textDecoration else null,
                if (given(9)) textAlign else null,
                if (given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified,
                if (given(11)) listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1] else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                if (given(15)) onTextLayout else null,
                if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        // The cast holds because a composable lambda takes a Composer and an Int when it is
        // invoked.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
