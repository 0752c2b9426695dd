/*
 * Gives the low-level Composer operations short extension names for hand-written composable code,
 * opting in to the internal runtime API that some of them need.
 */
@file:OptIn(InternalComposeApi::class)

package k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/** The shrinker's letters for the Composer calls that the screens make. */
fun Composer.s(): Boolean = skipping
fun Composer.u() = skipToGroupEnd()
fun Composer.H(value: Any?): Boolean = changed(value)
fun Composer.h(value: Int): Boolean = changed(value)
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.D() = endReplaceableGroup()
fun Composer.A(): Int = compoundKeyHash
fun Composer.x() = currentCompositionLocalMap
fun Composer.t() = applier
/**
 * A node is opened with r, then created with w when m reports inserting or reused with y
 * otherwise, and closed with F; the composer expects this order.
 */
fun Composer.r() = startReusableNode()
fun Composer.m(): Boolean = inserting
fun <T> Composer.w(factory: () -> T) = createNode(factory)
fun Composer.y() = useNode()
fun Composer.f(): Any? = rememberedValue()
fun Composer.z(value: Any?) = updateRememberedValue(value)
fun Composer.F() = endNode()
fun <T> Composer.I(local: CompositionLocal<T>): T = consume(local)
