/*
 * Scrapes one SMS listing page layout with jsoup. Messages come from the first .casetext block.
 * Countries and phone numbers come from li items under the first .clearfix:first-child match, and
 * the remaining methods handle pagination, image and name lookups. Each list method returns an
 * empty list when its anchor element is absent, so callers get an empty result instead of null.
 * The methods share no state and each works only on the Document or Element it is given.
 */
package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import app.phones.PhoneStatus
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class CaseTextSmsParser : SmsPageParser {

    override fun parseMessages(document: Document): List<MessageItem> {
        //1:这里从页面中选中具体要解析的对象集合.-> 接着内部会把需要的number链接集合筛选出来
        val numberElement = document.select(".casetext").firstOrNull()
        // The block's first child is skipped and never parsed as a message.
        val messageParts = numberElement?.children()?.drop(1)
        return messageParts?.mapNotNull { split ->
            val boldOrSpans = split.children().map { it.text() }

            // Only rows with exactly three child elements become messages; mapNotNull drops every
            // other row.
            if (boldOrSpans.size == 3) { //3部分
                // The first field keeps only the text before the first space, so "12345 abc" gives
                // "12345"; with no space the whole text stays.
                MessageItem(
                    split.children().map { it.text() }[0].substringBefore(' '), //第一个
                    split.children().map { it.text() }[1], //第二个
                    split.children().map { it.text() }[2] //第三个
                )
            } else {
                null
            }
        }?.toList() ?: listOf()
    }

    override fun parseCountries(document: Document): List<CountryItem> {
        //1:这里有一个过滤页面
        val senderElement = document.select(".clearfix:first-child").firstOrNull()
        //按标签名收集li元素
        val li_elements = senderElement?.let {
            it.getElementsByTag("li")
        }
        return li_elements?.map { li ->
            val text = li.children().select("span").text()
            // The name is the span text minus its last 13 characters; coerceAtLeast keeps short
            // texts from a negative index, so a 10-character text gives an empty name. The flag
            // URL is the first src found on the item or any of its descendants.
            CountryItem(
                name = text.substring(0, (text.length - 13).coerceAtLeast(0)),
                flagImageUrl = li.allElements.attr("src"),
                phonesListUrl = li.children().attr("href")
            )
        }?.toList() ?: listOf()
    }

    //对应的是MessageItem里面的每一个消息的具体url
    override fun parsePhones(document: Document): List<PhoneItem> {
        //1:从这里开始根据html的总体节点.来进行数据的过滤
        val linksElement = document.select(".clearfix:first-child").firstOrNull()
        //按标签名收集li元素
        val li_elements = linksElement?.let {
            it.getElementsByTag("li")
        }
        return li_elements?.map {
            //2:然后式直接从这部分进行解析取得到想要的数据
            PhoneItem(
                flagImageUrl = it.allElements.attr("src"),
                number = it.children().select("span").text(),
                detailsUrl = it.children().attr("href"),
                false,
                false,
                PhoneStatus.None,
                true
            )
        }?.toList() ?: listOf()
    }

    override fun hasNextPage(document: Document): Boolean {
        //1:这里通过一种最后一页的情况来判断是不是最后一页
        val paginationElement = document.select(".pagination").firstOrNull()
        // A page whose pagination text lacks "End", or a page with no pagination at all, counts as
        // having a next page.
        return paginationElement?.text()?.contains("End") != true
    }

    override fun parseImageUrl(element: Element): String? {
        //取第一个元素类型的子节点，返回其子元素的src
        val childCount = element.childNodeSize()
        // Returns the src of the first child that is an Element. If no child is, the result is null.
        if (childCount != 0) {
            val children = element.childNodes()
            for (i in 0 until childCount) {
                val child = children[i]
                if (child is Element) {
                    // The src is read from that child's own children, not from the child itself,
                    // and a missing attribute yields an empty string rather than null.
                    return child.children().attr("src")
                }
            }
        }
        return null
    }

    override fun parseName(element: Element): String {
        // text() joins the text of all matching elements with spaces.
        return element.getElementsByClass("copys btn2").text()
    }
}
