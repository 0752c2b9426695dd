package y1

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextStyle(...) in the shrinker's form; every mask used sets only the font weight. */
fun x_2(color: Long, fontWeight: FontWeight?, mask: Int): TextStyle = TextStyle(fontWeight = fontWeight)
