/* Stand-in for the Play services measurement SDK's trigger record (not served here): b its URI, c its time, d its key. */
package com.google.android.gms.measurement.internal

class zzna(@JvmField val b: String, @JvmField val c: Long, @JvmField val d: Int)
