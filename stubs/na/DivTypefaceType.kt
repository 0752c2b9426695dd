/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the typeface types of its fonts (DivKit DivTypefaceType). */
package na

enum class b_2 { REGULAR, MEDIUM, BOLD, LIGHT }
