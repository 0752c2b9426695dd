package app.screens

import androidx.compose.foundation.lazy.layout.w_2
import androidx.navigation.a
import androidx.navigation.compose.n_2
import app.firststart.MainScreenContent
import com.google.android.gms.internal.measurement.o5_2
import phoneslist.actions.PhonesListScreen
import androidx.compose.runtime.Composable
import y3.a0_2
import y3.b0_2
import y3.c0_2
import y3.e

/**
 * vm is the controller built in mainScreen, and the main and list entries receive it.
 */
class NavHostBuilder(@JvmField val vm: b0_2) : (a0_2) -> Unit {
    override fun invoke(navHost: a0_2) {
        n_2.a(navHost, "main_screen", null, s0.a_2(-1340260460, { _: p.l_2, _: androidx.navigation.d_2, composer: k0.j_2, _: Int ->
            val screen: @Composable () -> Unit = { MainScreenContent.MainScreen(vm) }
            (screen as (k0.j_2, Int) -> Unit)(composer, 1)
        }, true), 126)

        // The name in braces must match the argument declared below, and callers fill it with the
        // page URL when building the route.
        n_2.a(navHost, "list_screen/{country_phones_page_url}", o5_2.G(
            w_2.y(
                "country_phones_page_url",
                { argument: androidx.navigation.c_2 ->
                    argument.a.a = c0_2.e as c0_2<Any?>
                }
            )
        ), s0.a_2(-43067459, { _: p.l_2, _: androidx.navigation.d_2, composer: k0.j_2, _: Int ->
            val screen: @Composable () -> Unit = { PhonesListScreen(vm) }
            (screen as (k0.j_2, Int) -> Unit)(composer, 1)
        }, true), 124)

        // Declares its URL argument the same way as list_screen.
        n_2.a(navHost, "details_screen/{phone_details_page_url}", o5_2.G(
            w_2.y(
                "phone_details_page_url",
                { argument: androidx.navigation.c_2 ->
                    argument.a.a = c0_2.e as c0_2<Any?>
                }
            )
        ), mainNavEntry, 124)
    }
}
