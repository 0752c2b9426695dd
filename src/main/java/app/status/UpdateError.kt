/*
 * Shows a centered error block: a localized title in the primary text color, an 8dp gap, then the
 * error detail in the theme's error color.
 */
package app.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlarix.phonesfree.R
import app.theme.AppTheme

@Composable
fun UpdateDataError(error: String?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = stringResource(R.string.update_data_error)
        Text(text = title, color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(8.dp))
        // A null error falls back to fixed literal text rather than a string resource.
        val message = if (error == null) "unknown error" else error
        // The message fills the placeholder in the prefix resource; long messages stop at three
        // lines and end in an ellipsis.
        Text(
            text = stringResource(R.string.error_message_prefix, message),
            fontSize = 12.sp,
            color = AppTheme.colors.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}
