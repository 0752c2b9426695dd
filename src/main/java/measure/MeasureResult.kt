package measure

typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
