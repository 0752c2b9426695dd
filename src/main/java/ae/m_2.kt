/*
 * Clamps value into [minimum, maximum]; s0(15, 0, 10) returns 10.
 */
package ae

object m_2 {
    @JvmStatic fun s0(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}
