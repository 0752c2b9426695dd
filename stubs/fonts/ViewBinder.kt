/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the tabs binder (DivKit DivTabsBinder), which holds the services it binds tabs with. */
package fonts

import android.content.Context

class ViewBinder(
    val baseBinder: bb.w0_2,
    val viewCreator: ya.k0_2,
    val viewPool: bc.i_2,
    val textStyleProvider: kc.p_2,
    val actionBinder: bb.k_2,
    val logger: ca.h_2,
    val visibilityActionTracker: ya.q0_2,
    val patchCache: ga.c_2,
    val context: Context,
)
