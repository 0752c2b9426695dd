package phonedetails.screen

import app.phones.MessageItem

class ItemKeyLambda(val items: List<MessageItem>) : Function1<Int, Any?> {
override fun invoke(index: Int): Any? {
// элемент только запрашивается, тип контента не задаётся
items[index]
// Every index yields null; an index outside items throws IndexOutOfBoundsException first.
return null
}
}
