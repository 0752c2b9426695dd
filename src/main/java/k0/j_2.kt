@file:OptIn(InternalComposeApi::class)

package k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/** The Compose runtime's Composer, with the shrinker's letters for the calls the screens make. */
typealias j_2 = Composer

fun Composer.s(): Boolean = skipping
fun Composer.u() = skipToGroupEnd()
fun Composer.H(value: Any?): Boolean = changed(value)
fun Composer.h(value: Int): Boolean = changed(value)
fun Composer.e(key: Int) = startReplaceableGroup(key)
fun Composer.D() = endReplaceableGroup()
fun Composer.A(): Int = compoundKeyHash
fun Composer.x() = currentCompositionLocalMap
fun Composer.t() = applier
fun Composer.r() = startReusableNode()
fun Composer.m(): Boolean = inserting
fun <T> Composer.w(factory: () -> T) = createNode(factory)
fun Composer.y() = useNode()
fun Composer.f(): Any? = rememberedValue()
fun Composer.z(value: Any?) = updateRememberedValue(value)
fun Composer.F() = endNode()
fun <T> Composer.I(local: CompositionLocal<T>): T = consume(local)

/** `j_2.a_2.a`: the sentinel that rememberedValue() returns for an empty slot. */
object ComposerCompanion {
    @JvmField
    val a: Any? = Composer.Empty
}

val Composer.Companion.a_2: ComposerCompanion get() = ComposerCompanion
