package mf

import org.jsoup.helper.Validate

/** org.jsoup.helper.Validate under its shrinker name. */
object f {
    @JvmStatic fun b(string: String) = Validate.notEmpty(string)
}
