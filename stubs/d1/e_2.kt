/* Stand-in for DivKit's div template factory (an internal of the Yandex Mobile Ads SDK, not served here). */
package d1

import org.json.JSONObject
import wc.i8_2

class e_2(val kind: Int) : (JSONObject) -> i8_2 {
    override fun invoke(json: JSONObject) = i8_2(json)
}
