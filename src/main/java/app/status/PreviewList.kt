/*
 * Stacks repeated copies of a caller-supplied composable in a column, keeping 8dp between items
 * and 8dp above and below.
 */
package app.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RepeatedPreview(
    previewItemContent: @Composable () -> Unit, modifier: Modifier = Modifier, count: Int = 10
) {
    // The padding is appended to the caller's modifier, so it sits inside any size or background
    // the caller set.
    Column(
        modifier = modifier.padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Emits count + 1 items (inclusive range)
        for (i in 0..count) { previewItemContent.invoke() }
    }

}
