/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the gallery div and the divs it lists. */
package ui.core

/** DivKit DivGallery. */
class DivBlock

/** DivKit Div: one item of a gallery. */
class DivItem
