/*
 * Adapts jsoup traversal: head, on entering a node, calls appendNodeText, and tail, on leaving it,
 * calls onNodeSkipped. Both receive the node's depth from the traversal root.
 */
package select

import org.jsoup.nodes.Node

/** jsoup's node visitor: appendNodeText on entering a node, onNodeSkipped on leaving it. */
interface NodeVisitor : org.jsoup.select.NodeVisitor {
    fun appendNodeText(node: Node, depth: Int)

    fun onNodeSkipped(node: Node, depth: Int)

    override fun head(node: Node, depth: Int) = appendNodeText(node, depth)

    override fun tail(node: Node, depth: Int) = onNodeSkipped(node, depth)
}
