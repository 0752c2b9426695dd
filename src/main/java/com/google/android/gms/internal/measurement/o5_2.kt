package com.google.android.gms.internal.measurement

import app.phones.PhoneItem
import entity.PhoneEntity
import java.util.Objects
import k0.RuntimeInternals

/** Shrinker-merged static helpers (one object shared by several areas; each member is one helper). */
object o5_2 {
    /** A phone as the database row that stores it, with the given favourite and history flags. */
    @JvmStatic fun X(item: PhoneItem, addedToFavourites: Boolean, addedToHistory: Boolean) =
        PhoneEntity(item.number, item.flagImageUrl, item.detailsUrl, addedToFavourites, addedToHistory, item.status)

    /** Whether a write changed any row, from its affected-row count. */
    @JvmStatic fun E(affectedRows: Int): Boolean = affectedRows > 0

    /** updateChangedFlags: the $changed flags a restart lambda passes back to its composable. */
    @JvmStatic fun c0(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    @JvmStatic fun <T> G(element: T): List<T> = listOf(element)

    @JvmStatic fun u(list: List<*>): Int = list.lastIndex

    @JvmStatic fun <T> n(value: T): T = Objects.requireNonNull(value)
}
