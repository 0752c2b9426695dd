package k0

import androidx.compose.runtime.MutableState

typealias e1_2<T> = MutableState<T>

/** The state's value setter, as Java code names it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
