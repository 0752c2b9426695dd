/*
 * Aliases Unit and exposes its singleton under the JVM-style INSTANCE name.
 */
package core

typealias UnitValue = Unit

/** The Unit value. */
val Unit.INSTANCE: Unit get() = this
