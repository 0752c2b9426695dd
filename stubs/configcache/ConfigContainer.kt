/* Stand-in for Firebase Remote Config's activated config container (not served here). */
package configcache

import org.json.JSONArray

class ConfigContainer(val abtExperiments: JSONArray, val rolloutMetadata: JSONArray = JSONArray())
