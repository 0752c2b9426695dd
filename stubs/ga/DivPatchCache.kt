/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): its patch cache (DivKit DivPatchCache). */
package ga

class c_2
