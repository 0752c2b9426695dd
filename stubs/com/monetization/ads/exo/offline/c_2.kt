/* Stand-in for the Yandex Mobile Ads SDK's download manager (not served here): it keeps the requirements not met. */
package com.monetization.ads.exo.offline

import com.yandex.mobile.ads.impl.nf1

class c_2 {
    var notMetRequirements = 0

    companion object {
        @JvmStatic fun b(manager: c_2, watcher: nf1, notMetRequirements: Int) {
            manager.notMetRequirements = notMetRequirements
        }
    }
}
