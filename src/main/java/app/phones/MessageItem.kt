/*
 * One message: sender name, sent-ago text and message body.
 */
package app.phones

data class MessageItem(val senderName: String, val wasSentAgo: String, val messageText: String)
