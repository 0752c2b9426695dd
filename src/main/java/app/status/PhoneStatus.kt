/*
 * Renders a phone status as a small rounded colored badge, looking up a string resource and a
 * theme color for the status and drawing nothing at all for None.
 */
package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorlarix.phonesfree.R

import app.phones.PhoneStatus
import app.theme.AppTheme

@Composable
fun PhoneStatus(status: PhoneStatus) {
    // Each status maps to a pair of string resource id and theme color; because the when is used
    // as a value it must cover every status, so a new status needs a branch here.
    val (title, color) = when (status) {
        PhoneStatus.None -> R.string.online_phone_status to AppTheme.colors.onlineStatus
        PhoneStatus.WasUsed -> R.string.used_phone_status to AppTheme.colors.usedStatus
        PhoneStatus.NotWorking -> R.string.offline_phone_status to AppTheme.colors.offlineStatus
    }
    // Modifier order matters: clip comes before background so the color fills a rounded shape, and
    // padding comes after it so the 4dp inset is colored; labels narrower than 70dp are widened to
    // it and centered.
    if (status != PhoneStatus.None) {
        Text(
            text = stringResource(title), fontSize = 9.sp,
            modifier = Modifier
                .sizeIn(minWidth = 70.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(color)
                .padding(4.dp),
            textAlign = TextAlign.Center,
        )
    }
}
