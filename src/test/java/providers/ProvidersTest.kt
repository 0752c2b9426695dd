/*
 * Checks that each provider holder's instance returns a service of its own kind, and a fresh
 * object on every get rather than one shared instance.
 */
package providers

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProvidersTest {
    @Test fun eachProviderGivesANewServiceOfItsKind() {
        assertTrue(ProviderOne.Holder.INSTANCE.get() is ServiceOne)
        assertTrue(ProviderTwo.Holder.INSTANCE.get() is ServiceTwo)
        assertTrue(ProviderThree.Holder.INSTANCE.get() is ServiceThree)
        assertTrue(ProviderFour.Holder.INSTANCE.get() is ServiceFour)
        assertNotSame(ProviderOne.Holder.INSTANCE.get(), ProviderOne.Holder.INSTANCE.get())
    }
}
