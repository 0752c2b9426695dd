package a4

/** R8 name of paging-compose's LazyPagingItems. */
typealias a_2<T> = androidx.paging.compose.LazyPagingItems<T>
