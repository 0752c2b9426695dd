/*
 * Holds four shared content values, each built once by s0.a_2 from an Int, a singleton instance
 * and false, on first access to the object.
 */
package app.favourites

object FavouritesLambdas {
    val confirmButtonContent = s0.a_2(-1485620076, ConfirmButtonContent.instance, false)

    val cancelButtonContent = s0.a_2(-560426787, CancelButtonContent.instance, false)

    val emptyFavouritesContent = s0.a_2(1951802305, EmptyFavouritesContent.instance, false)

    val subcomposeImageContent = s0.a_2(1734501266, SubcomposeImageContent.instance, false)
}
