/*
 * A phone number, an optional flag image URL and its messages.
 */
package app.phones

data class PhoneDetails(
    val number: String,
    val flagImageUrl: String?,
    val messages: List<MessageItem>
)
