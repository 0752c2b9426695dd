package qf

import org.jsoup.nodes.Element
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

/** org.jsoup.select.Collector under its shrinker name. */
object a_2 {
    @JvmStatic fun a(evaluator: Evaluator, root: Element): Elements = Collector.collect(evaluator, root)
}
