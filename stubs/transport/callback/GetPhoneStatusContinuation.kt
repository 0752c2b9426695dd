/* Stand-in for Google DataTransport's schedule callback (not served here): told null, or why scheduling failed. */
package transport.callback

fun interface GetPhoneStatusContinuation {
    fun complete(error: Exception?)
}
