/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the services with no-argument constructors that its provider factories make. */
package providers

class ServiceOne
class ServiceTwo
class ServiceThree
class ServiceFour
