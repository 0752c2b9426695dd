/*
 * Builds one history row from the row index: it reads items[item], URL-encodes its detailsUrl, and
 * emits CountryItem inside a Box. Every action passed to CountryItem is bound to that item and
 * created anew on each run. The incoming Int is combined with bits from composer.H and composer.h
 * into mask, which decides between building the row and calling composer.u().
 */
package app.history.screen

import androidx.navigation.NavController
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.platform.ClipboardManager
import k0.*

import android.content.Context
import app.phones.PhoneItem
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function4
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class PhoneListItemContent(
    private val items:         List<PhoneItem>,
    private val analytics:     FirebaseAnalytics,
    private val navController: NavController,
    private val scope:         CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context:       Context,
    private val viewModel:     HistoryViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope:    LazyItemScope,
        item:         Int,
        composer:     Composer,
        ignored:      Int
    ) {
        // Despite its name, ignored is the incoming bit set; mask starts from it and gains bits
        // below.
        var mask = ignored
        // Runs only when bits 2, 4 and 8 are all clear, and adds 4 if composer.H(itemScope) is
        // true, else 2. Starting from ignored here is the same as starting from mask, which still
        // equals ignored.
        if ((ignored and 0xE) == 0)
            mask = composer.H(itemScope).let { s ->
                ignored or if (s) 4 else 2
            }
        // Runs only when bits 16, 32 and 64 of the incoming value are clear, and adds 32 if
        // composer.h(item) is true, else 16. Testing ignored rather than mask gives the same
        // answer, since the step above adds only 2 or 4.
        if ((ignored and 0x70) == 0)
            mask = mask or if (composer.h(item)) 32 else 16
        // 0x2DB is 731 and 146 is 128 + 16 + 2. Example: ignored = 0 with both checks false gives
        // mask 18, so the row is built. ignored = 128 with both checks false gives 146, and then
        // the row is built only if composer.s() returns false.
        if ((mask and 0x2DB) != 146 || !composer.s()) {
            // items[item] throws IndexOutOfBoundsException for an index outside the list;
            // PhoneListContent passes items.size of this same list as the count.
            items[item].let { myItem ->
                URLEncoder.encode(myItem.detailsUrl, StandardCharsets.UTF_8.displayName()).let { encodedUrl ->
                    d0.g_2.g(itemScope).let { mdd ->
                        // Box wrapping the list row
                        composer.e(733328855)
                        v.f.c(w0.a_2.a_3.a, false, composer).let { bbg ->
                            composer.e(-1323940314)
                            composer.A().let { b1 ->
                                composer.x().let { b0 ->
                                    r1.e_2.a_2.b_4.let { baa ->
                                        p1.t_2.a(mdd).let { ula ->
                                            if (composer.t() !is Applier<*>) w0_2.l()
                                            composer.r()
                                            if (composer.m()) {
                                                composer.w(baa)
                                            } else composer.y()
                                            w0_2.t(composer, bbg, r1.e_2.a_2.f_3)
                                            w0_2.t(composer, b0,  r1.e_2.a_2.e_4)
                                            r1.e_2.a_2.i.let { anc ->
                                                if (composer.m() || composer.f() != b1) {
                                                    o8.c_2.a(b1, composer, b1, anc)
                                                }
                                                ula.invoke(SkippableUpdater(composer), composer, (0))
                                                composer.e(2058660585)
                                                // gratuit takes isAvailableForCurrentSource. The two
                                                // copy actions differ: LaunchCleanSearch strips
                                                // every whitespace character, while LaunchJoinSearch
                                                // keeps only what follows the first space.
                                                // RefreshPhoneAction launches a favourite toggle,
                                                // and PhoneStatusCallback forwards a status to
                                                // phonesModel.setStatus, each for this item alone.
                                                CountryItem(
                                                    phone                = myItem,
                                                    gratuit              = myItem.isAvailableForCurrentSource,
                                                    openDetailsLambda    = OpenDetailsAction(
                                                        analytics,
                                                        navController,
                                                        encodedUrl
                                                    ),
                                                    cleanNumber          = LaunchCleanSearch(
                                                        scope,
                                                        myItem,
                                                        clipboardManager,
                                                        snackbarState,
                                                        context
                                                    ),
                                                    joinedNumber         = LaunchJoinSearch(
                                                        scope,
                                                        myItem,
                                                        clipboardManager,
                                                        snackbarState,
                                                        context
                                                    ),
                                                    refreshFavourite     = RefreshPhoneAction(
                                                        viewModel,
                                                        myItem
                                                    ),
                                                    historyStatusCallback = PhoneStatusCallback(
                                                        viewModel,
                                                        myItem
                                                    ),
                                                    null,
                                                    composer, ((mask and 0xE) shr 3 and 0xE),
                                                    128
                                                )
                                                // This D, F, D, D sequence is the same closing as in
                                                // HistoryHeader and matches the e, e, r, e opening
                                                // shape above.
                                                composer.D()
                                                composer.F()
                                                composer.D()
                                                composer.D()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else composer.u()
    }
}
