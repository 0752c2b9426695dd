/*
 * Composable slots that supply the first-start alert dialog's confirm button label, title and
 * description, all read from string resources.
 */
package app.firststart

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.lorlarix.phonesfree.R

object FirstStartAlerts {
    /**
     * The RowScope receiver matches TextButton's content parameter, so this lambda can be passed
     * in directly.
     */
    val okButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.first_start_alert_ok_button))
    }

    /**
     * The title fills the width so that centring applies across the whole dialog, and it is set at
     * 16 sp.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.first_start_alert_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = d2.o_2.f,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The description is justified over the full width at 15 sp, one size below the title.
     */
    val descriptionContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.first_start_alert_description),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            fontWeight = d2.o_2.e,
            textAlign = TextAlign.Justify
        )
    }
}
