/*
 * Error kinds as IOExceptions: HTTP status code as text, empty case, or message.
 */
package app.phones

import java.io.IOException

sealed class ApiError : IOException() {
    data class HttpError(val statusCode: String) : ApiError()
    object EmptyError : ApiError()
    data class UndefinedError(val errorMessage: String) : ApiError()
}
