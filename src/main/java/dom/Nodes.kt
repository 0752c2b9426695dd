package dom

typealias Node = org.jsoup.nodes.Node
typealias TextNode = org.jsoup.nodes.TextNode
typealias Element = org.jsoup.nodes.Element
