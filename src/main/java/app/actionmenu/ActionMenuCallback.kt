/*
 * Builds a contextual action mode menu with up to four editing entries (copy, paste, cut, select
 * all), each shown only while its callback is non-null. onCreateActionMode adds entries for the
 * callbacks already set, onPrepareActionMode adds or removes entries as callbacks change, and
 * onActionItemClicked runs the chosen callback and ends the mode. The companion helpers take a
 * one-based id and use id minus one as the menu item id.
 */
package app.actionmenu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import b1.e_2

class ActionMenuCallback(val listener: () -> Unit) {
	var state = e_2.e
	
	var onCopy: (() -> Unit)? = null
	var onPaste: (() -> Unit)? = null
	var onCut: (() -> Unit)? = null
	var onSelectAll: (() -> Unit)? = null
	
	/*
	 * Обработка нажатия на пункт меню
	 */
	fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
		// A null item throws here; an unknown id returns false so other handlers can still treat
		// the click.
		val action = when (item!!.itemId) {
			ITEM_ID_COPY       -> onCopy
			ITEM_ID_PASTE      -> onPaste
			ITEM_ID_CUT        -> onCut
			ITEM_ID_SELECT_ALL -> onSelectAll
			else               -> return false
		}
		
		action?.invoke()
		// The mode ends after any recognised item, even when its callback is null.
		mode?.finish()
		
		return true
	}
	
	fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
		// Both preconditions throw IllegalArgumentException with the given message.
		require(menu != null) { "onCreateActionMode requires a non-null menu" }
		require(mode != null) { "onCreateActionMode requires a non-null mode" }
		
		if (onCopy != null) addMenuItem(menu, ITEM_ID_COPY + 1)
		if (onPaste != null) addMenuItem(menu, ITEM_ID_PASTE + 1)
		if (onCut != null) addMenuItem(menu, ITEM_ID_CUT + 1)
		if (onSelectAll != null) addMenuItem(menu, ITEM_ID_SELECT_ALL + 1)
	}
	
	fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
		if (mode == null || menu == null) return false
		
		updateMenuItem(menu, ITEM_ID_COPY + 1, onCopy)
		updateMenuItem(menu, ITEM_ID_PASTE + 1, onPaste)
		updateMenuItem(menu, ITEM_ID_CUT + 1, onCut)
		updateMenuItem(menu, ITEM_ID_SELECT_ALL + 1, onSelectAll)
		
		return true
	}
	
	companion object {
		private const val ITEM_ID_COPY = 0
		private const val ITEM_ID_PASTE = 1
		private const val ITEM_ID_CUT = 2
		private const val ITEM_ID_SELECT_ALL = 3
		
		// itemId отсчитывается с единицы; идентификатор пункта меню — itemId - 1
		fun addMenuItem(menu: Menu, itemId: Int) {
			// An itemId of zero is rejected, since it would map to menu id -1.
			if (itemId == 0) throw NullPointerException()
			
			val title = when (itemId - 1) {
				ITEM_ID_COPY       -> android.R.string.copy
				ITEM_ID_PASTE      -> android.R.string.paste
				ITEM_ID_CUT        -> android.R.string.cut
				ITEM_ID_SELECT_ALL -> android.R.string.selectAll
				else               -> throw NoWhenBranchMatchedException()
			}
			
			// The id doubles as the order, so entries keep the sequence copy, paste, cut, select
			// all; for example, addMenuItem(menu, 3) adds cut with id 2 and order 2.
			menu.add(0, itemId - 1, itemId - 1, title)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
		}
		
		fun updateMenuItem(menu: Menu, itemId: Int, listener: (() -> Unit)?) {
			if (itemId == 0) throw NullPointerException()
			
			// An item is only added when missing and only removed when present, so repeated
			// prepares never duplicate entries.
			if (listener != null && menu.findItem(itemId - 1) == null) {
				addMenuItem(menu = menu, itemId = itemId)
			}
			else if (listener == null && menu.findItem(itemId - 1) != null) {
				menu.removeItem(itemId - 1)
			}
		}
	}
}
