/*
 * Each function takes a screen composable's arguments plus a composer and $changed, and wraps a
 * call to the declared composable in a lambda. runWith casts that lambda to its (Composer, Int)
 * form and invokes it with the composer and flags. Inside each lambda the shorter argument list
 * selects the declared composable rather than the wrapper itself, because the wrapper takes the
 * extra composer parameters.
 */
package phonedetails.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.phones.MessageItem
import app.phones.PhoneDetails
import app.result.Resource

// The compiled forms (explicit composer and $changed) in which the decompiled restart lambdas of
// this package call the screen's composables; each runs the declared composable with that composer.

@Suppress("UNCHECKED_CAST")
private fun runWith(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)

/**
 * Every call makes a new lambda over these arguments and runs it at once.
 */
fun PhoneNumberHeader(number: String?, flagImageUrl: String?, loading: Boolean, onDismiss: () -> Unit, onPrimaryClick: () -> Unit, composer: Composer, changed: Int) =
    runWith(composer, changed) { PhoneNumberHeader(number, flagImageUrl, loading, onDismiss, onPrimaryClick) }

fun MessageList(state: Resource<PhoneDetails>?, onRefresh: () -> Unit, onCopy: (String) -> Unit, composer: Composer, changed: Int) =
    runWith(composer, changed) { MessageList(state, onRefresh, onCopy) }

fun MessageCard(message: MessageItem, onCopy: (String) -> Unit, composer: Composer, changed: Int) =
    runWith(composer, changed) { MessageCard(message, onCopy) }

fun MessagePlaceholder(composer: Composer, changed: Int) = runWith(composer, changed) { MessagePlaceholder() }

/**
 * Argument order differs here: changed comes first and senderName last.
 */
fun SenderAvatar(changed: Int, composer: Composer, senderName: String) = runWith(composer, changed) { SenderAvatar(senderName) }
