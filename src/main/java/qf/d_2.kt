package qf

import org.jsoup.select.Evaluator

/** org.jsoup.select.Evaluator under its shrinker name: its Tag and Class evaluators. */
object d_2 {
    @JvmStatic fun n0_2(tagName: String): Evaluator = Evaluator.Tag(tagName)
    @JvmStatic fun k_2(className: String): Evaluator = Evaluator.Class(className)
}
