package app.parsers

import app.phones.CountryItem
import app.phones.MessageItem
import app.phones.PhoneItem
import app.phones.PhoneStatus
import of.*
import of.f
import of.h_2

class CaseTextSmsParser : SmsPageParser {

    override fun parseMessages(document: f): List<MessageItem> {
        //1:这里从页面中选中具体要解析的对象集合.-> 接着内部会把需要的number链接集合筛选出来
        val numberElement = document.P(".casetext").firstOrNull()
        // The first child of the first ".casetext" match is skipped. With no match the result is
        // an empty list.
        val messageParts = numberElement?.H()?.drop(1)
        return messageParts?.mapNotNull { split ->
            val boldOrSpans = split.H().map { it.R() }

            // Only children with exactly three parts become a MessageItem, and all others are
            // dropped. The first part is cut at its first space, or kept whole if it has none.
            if (boldOrSpans.size == 3) { //3部分
                MessageItem(
                    split.H().map { it.R() }[0].substringBefore(' '), //第一个
                    split.H().map { it.R() }[1], //第二个
                    split.H().map { it.R() }[2] //第三个
                )
            } else {
                null
            }
        }?.toList() ?: listOf()
    }

    override fun parseCountries(document: f): List<CountryItem> {
        //1:这里有一个过滤页面
        val senderElement = document.P(".clearfix:first-child").firstOrNull()
        //按标签名收集li元素
        val li_elements = senderElement?.let {
            mf.f.b("li")
            qf.a_2.a(qf.d_2.n0_2(a7.e_2.M("li")), it)
        }
        return li_elements?.map { li ->
            val text = li.H().d("span").e()
            CountryItem(
                name = text.substring(0, (text.length - 13).coerceAtLeast(0)),
                flagImageUrl = li.L().b("src"),
                phonesListUrl = li.H().b("href")
            )
        }?.toList() ?: listOf()
    }

    //对应的是MessageItem里面的每一个消息的具体url
    override fun parsePhones(document: f): List<PhoneItem> {
        //1:从这里开始根据html的总体节点.来进行数据的过滤
        val linksElement = document.P(".clearfix:first-child").firstOrNull()
        //按标签名收集li元素
        val li_elements = linksElement?.let {
            mf.f.b("li")
            qf.a_2.a(qf.d_2.n0_2(a7.e_2.M("li")), it)
        }
        return li_elements?.map {
            //2:然后式直接从这部分进行解析取得到想要的数据
            PhoneItem(
                flagImageUrl = it.L().b("src"),
                number = it.H().d("span").e(),
                detailsUrl = it.H().b("href"),
                false,
                false,
                PhoneStatus.None,
                true
            )
        }?.toList() ?: listOf()
    }

    override fun hasNextPage(document: f): Boolean {
        //1:这里通过一种最后一页的情况来判断是不是最后一页
        val paginationElement = document.P(".pagination").firstOrNull()
        // A missing ".pagination" element also counts as having a next page.
        return paginationElement?.R()?.contains("End") != true
    }

    override fun parseImageUrl(element: h_2): String? {
        //取第一个元素类型的子节点，返回其子元素的src
        val childCount = element.h()
        // Returns the src of the first child that is an h_2. If no child is, the result is null.
        if (childCount != 0) {
            val children = element.m()
            for (i in 0 until childCount) {
                val child = children[i]
                if (child is h_2) {
                    return child.H().b("src")
                }
            }
        }
        return null
    }

    override fun parseName(element: h_2): String {
        mf.f.b("copys btn2")
        return qf.a_2.a(qf.d_2.k_2("copys btn2"), element).e()
    }
}
