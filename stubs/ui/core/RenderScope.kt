/* Stand-in for DivKit's custom div (an internal of the Yandex Mobile Ads SDK, not served here): its custom type. */
package ui.core

class RenderScope(val customType: String)
