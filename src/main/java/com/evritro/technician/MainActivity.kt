/*
 * Shows a sign-in form and, once both fields are filled, replaces it with a technician screen
 * built in code from the bundled technician.json asset. That screen stacks sorted job rows, two
 * invoice fields with a total row, a stock search field and the stock list. Text watchers are
 * attached to the inputs, and the companion helpers recompute the total and redraw the stock list
 * from the views and activity passed to them.
 */
package com.evritro.technician

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject

class MainActivity : Activity() {
    /**
     * Stock item names; empty until showJobs loads them, and read by renderStock when it filters.
     */
    var stock = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        requireViewById<TextView>(R.id.login).setOnClickListener {
            // A blank username or password keeps the sign-in views and shows a status message
            // instead of loading jobs.
            if (listOf(R.id.username, R.id.password).any { requireViewById<EditText>(it).text.isEmpty() }) requireViewById<TextView>(R.id.status).text = "Enter username and password"
            else showJobs()
        }
    }

    // The technician's screen replaces the sign-in views.
    private fun showJobs() {
        val data = JSONObject(assets.open("technician.json").reader().readText())
        // Must be filled before the renderStock call below, which filters this list.
        stock = data.getJSONArray("stock").objects().map { it.getString("name") }
        val jobList = column()
        data.getJSONArray("jobs").objects().sortedWith(JobCreatedComparator(JobDateComparator())).forEach {
            // Falls back to appointment_date, and to an empty string if neither key exists; row
            // trims the leading space, so an undated job shows only its title, such as Survey.
            jobList.addView(row(it.optString("scheduled_date", it.optString("appointment_date")).take(10) + " " + it.getString("title")))
        }
        val invService = field("Service")
        val invParts = field("Parts")
        val invoiceTotal = row("Total: 0.00")
        listOf(invService, invParts).forEach { it.addTextChangedListener(InvoiceTotalWatcher(invService, invParts, invoiceTotal)) }
        val search = field("Search stock")
        val stockList = column()
        search.addTextChangedListener(StockSearchWatcher(stockList, this))
        renderStock(stockList, this, "")
        // The child order here is the layout the tests reach by index.
        setContentView(column().apply { listOf(jobList, invService, invParts, invoiceTotal, search, stockList).forEach { addView(it) } })
    }

    private fun JSONArray.objects() = (0 until length()).map { getJSONObject(it) }

    private fun column() = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

    private fun field(hint: String) = EditText(this).apply { this.hint = hint }

    fun row(text: String) = TextView(this).apply { this.text = text.trim() }

    companion object {
        fun updateInvoiceTotal(invService: EditText, invParts: EditText, invoiceTotal: TextView) {
            // Blank or non-numeric text counts as 0.0, so 80 and 12.5 sum to 92.5 and show as
            // Total: 92.50.
            invoiceTotal.text = "Total: %.2f".format(listOf(invService, invParts).sumOf { it.text.toString().toDoubleOrNull() ?: 0.0 })
        }

        fun renderStock(list: LinearLayout, activity: MainActivity, filter: String) {
            list.removeAllViews()
            // Case-insensitive substring match; an empty filter keeps every item, which gives the
            // initial full list in showJobs.
            activity.stock.filter { it.contains(filter, true) }.forEach { list.addView(activity.row(it)) }
        }
    }
}
