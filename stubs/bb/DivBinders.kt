/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): its binder services, which the tab binder's factory is handed. */
package bb

/** DivKit DivBaseBinder. */
class w0_2

/** DivKit DivActionBinder. */
class k_2
