/* Stand-in for DivKit's div template (an internal of the Yandex Mobile Ads SDK, not served here): the template's JSON. */
package wc

import org.json.JSONObject

class i8_2(val json: JSONObject) : lc.b_2<Any>
