/*
 * A when over this type needs only Success and Error branches; Error, typed Nothing, fits any
 * HistoryUiState<T>.
 */
package state

/**
 * A list loaded from the database: its data, or the error that stopped the load.
 */
sealed class HistoryUiState<out T> {
    data class Success<out T>(val data: T) : HistoryUiState<T>()
    data class Error(val error: Throwable) : HistoryUiState<Nothing>()
}
