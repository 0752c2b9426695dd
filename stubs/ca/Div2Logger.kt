/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): its logger (DivKit Div2Logger). */
package ca

class h_2
