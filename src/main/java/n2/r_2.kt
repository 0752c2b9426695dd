package n2

import android.view.Window
import androidx.compose.ui.window.DialogWindowProvider

/** R8 name of DialogWindowProvider. */
typealias r_2 = DialogWindowProvider

/** The dialog's window. */
fun DialogWindowProvider.getWindow_2(): Window = window
