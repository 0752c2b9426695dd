/*
 * Three-state load result: only Success fills data, only Error fills error, and Loading leaves
 * both null.
 */
package app.result

/** What a screen shows of one load: still loading, the loaded data, or the error it failed with. */
sealed class Resource<T>(val data: T? = null, val error: Throwable? = null) {
    class Loading<T> : Resource<T>()
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(error: Throwable) : Resource<T>(error = error)
}
