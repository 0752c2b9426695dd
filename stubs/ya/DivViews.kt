/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the host view a div is bound in and the services that build and track its views. */
package ya

import android.content.Context

/** DivKit Div2View: the host view a div is bound in. */
class j_2(context: Context) : ui.view.ViewHost(context)

/** DivKit DivViewCreator. */
class k0_2

/** DivKit DivVisibilityActionTracker. */
class q0_2
