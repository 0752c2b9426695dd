/* Stand-in for DivKit's send-beacon configuration (an internal of the Yandex Mobile Ads SDK, not served here). */
package app.cache

class CacheStore
