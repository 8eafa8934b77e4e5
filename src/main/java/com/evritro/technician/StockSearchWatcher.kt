/*
 * Re-renders the stock list into the given layout on every edit, passing the field's current text
 * to MainActivity.renderStock as the filter.
 */
package com.evritro.technician

import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

class StockSearchWatcher(private val list: LinearLayout, private val activity: MainActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is passed on as an empty query.
        MainActivity.renderStock(list, activity, s?.toString() ?: "")
    }
    override fun afterTextChanged(s: Editable?) {}
}
