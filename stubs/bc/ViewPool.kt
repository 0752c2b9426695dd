/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): its view pool (DivKit ViewPool). */
package bc

class i_2
