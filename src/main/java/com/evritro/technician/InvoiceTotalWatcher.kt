package com.evritro.technician

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class InvoiceTotalWatcher(private val invService: EditText, private val invParts: EditText, private val invoiceTotal: TextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Recomputes the total from both fields on every edit, so it follows whichever field
        // changed.
        // Recomputes from both fields; inside onTextChanged the field already holds the new text.
        MainActivity.updateInvoiceTotal(invService, invParts, invoiceTotal)
    }
    override fun afterTextChanged(s: Editable?) {}
}
