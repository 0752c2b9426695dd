package app.state

/** The details screen's load state under the name its decompiled restart lambda uses. */
typealias UiState<T> = app.result.Resource<T>
