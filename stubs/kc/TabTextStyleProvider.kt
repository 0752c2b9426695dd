/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): its tab text style provider (DivKit TabTextStyleProvider). */
package kc

class p_2
