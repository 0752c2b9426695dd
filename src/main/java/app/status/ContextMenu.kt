/*
 * Builds a dropdown menu with five actions for a phone: copy with code, copy without code, toggle
 * favourite, mark used and mark working state. Each click goes to a small action object that runs
 * the caller's callback and then onDismissMenu, so the menu closes after each choice. These
 * objects are remembered, keyed on their callbacks, so a recomposition with the same lambdas
 * reuses them. Labels, icons and tints switch on isFavourites and currentStatus.
 */
package app.status

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.phones.PhoneStatus
import com.lorlarix.phonesfree.R

/**
 * Visibility follows expandedState alone; an outside tap only calls onDismissMenu, so the caller
 * must set expandedState back to false.
 */
@Composable
fun DropdownMenuContent(
    expandedState: Boolean,
    isFavourites: Boolean,
    currentStatus: PhoneStatus,
    onFullCopyClick: () -> Unit,
    onShortCopyClick: () -> Unit,
    onChangeToFavouritesClick: () -> Unit,
    onMarkPhoneClick: (PhoneStatus) -> Unit,
    onDismissMenu: () -> Unit
) {
    // The offset shifts the menu 100 dp to the right of where it would otherwise appear.
    DropdownMenu(
        expanded = expandedState,
        onDismissRequest = onDismissMenu,
        offset = DpOffset(100.dp, 0.dp)
    ) {
        MenuItem(
            text = stringResource(R.string.copy_to_clipboard_with_code),
            icon = R.drawable.ic_copy,
            onClick = remember(onFullCopyClick, onDismissMenu) {
                // The same object is handed to MenuItem across recompositions until either
                // callback changes identity.
                CopyAndDismissAction(onFullCopyClick, onDismissMenu)
            }
        )
        Divider()
        MenuItem(
            text = stringResource(R.string.copy_to_clipboard_without_code),
            icon = R.drawable.ic_copy,
            onClick = remember(onShortCopyClick, onDismissMenu) {
                ShortCopyAndDismissAction(onShortCopyClick, onDismissMenu)
            }
        )
        Divider()
        // Label and icon as a pair; for example, isFavourites true gives the remove label with the
        // delete icon.
        val titleAndIconResources = if (isFavourites) {
            stringResource(R.string.remove_from_favourites) to R.drawable.ic_delete
        } else {
            stringResource(R.string.add_to_favourites) to R.drawable.ic_star_favourites
        }
        MenuItem(
            text = titleAndIconResources.first,
            icon = titleAndIconResources.second,
            onClick = remember(onChangeToFavouritesClick, onDismissMenu) {
                FavouriteAndDismissAction(onChangeToFavouritesClick, onDismissMenu)
            }
        )
        Divider()
        val markAsUsedTitleRes =
            if (currentStatus == PhoneStatus.WasUsed) R.string.mark_as_not_used
            else R.string.mark_as_used
        // When the status is already WasUsed, the item shows the reverse label and gets
        // Color.Unspecified, which Icon treats as no tint, so the drawable keeps its own colors;
        // otherwise it uses the ordinary content tint.
        MenuItem(
            text = stringResource(markAsUsedTitleRes),
            icon = R.drawable.ic_check_positive,
            color = if (currentStatus == PhoneStatus.WasUsed) Color.Unspecified
            else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            onClick = remember(onMarkPhoneClick, onDismissMenu) {
                // Always sends PhoneStatus.WasUsed whatever currentStatus is, so both labels of
                // this item pass the same value to onMarkPhoneClick.
                MarkUsedAndDismissAction(onDismissMenu, onMarkPhoneClick)
            }
        )
        Divider()
        val markPhoneTitleRes =
            if (currentStatus == PhoneStatus.NotWorking) R.string.mark_as_working
            else R.string.mark_as_not_working
        MenuItem(
            text = stringResource(markPhoneTitleRes),
            icon = R.drawable.ic_check_negative,
            color = if (currentStatus == PhoneStatus.NotWorking) Color.Unspecified
            else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
            onClick = remember(onMarkPhoneClick, onDismissMenu) {
                // Always sends PhoneStatus.NotWorking, under both the working and the not-working
                // label.
                MarkNotWorkingAndDismissAction(onDismissMenu, onMarkPhoneClick)
            }
        )
    }
}

/**
 * One full-width row with the text at the start and the icon at the end; the default tint is the
 * ambient content color at the ambient alpha, read where the item is called.
 */
@Composable
fun MenuItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
) {
    // clickable comes before padding in the chain, so taps anywhere in the padded row count, not
    // only on the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text
        )
        // The weighted spacer takes all leftover width, pushing the icon to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(icon),
            contentDescription = "Menu item icon",
            modifier = Modifier.size(22.dp),
            tint = color
        )
    }
}
