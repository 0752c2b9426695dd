package a7

import org.jsoup.internal.Normalizer

/** org.jsoup.internal.Normalizer under its shrinker name. */
object e_2 {
    @JvmStatic fun M(input: String): String = Normalizer.normalize(input)
}
