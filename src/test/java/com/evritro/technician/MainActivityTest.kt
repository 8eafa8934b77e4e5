/*
 * Runs MainActivity under Robolectric, signs in through the real views, then inspects the
 * technician screen by child position in its root column. Each test checks one path: blank
 * credentials, job ordering, the invoice total and case-insensitive stock search.
 */
package com.evritro.technician

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The default password is non-empty, so the click goes on to showJobs; an empty one keeps the
     * sign-in screen.
     */
    private fun signIn(password: String = "pw") = Robolectric.buildActivity(MainActivity::class.java).setup().get().apply {
        requireViewById<TextView>(R.id.username).text = "tech"
        requireViewById<TextView>(R.id.password).text = password
        requireViewById<TextView>(R.id.login).performClick()
    }

    // After sign-in: 0 jobs, 1 service, 2 parts, 3 total, 4 search, 5 stock.
    private fun MainActivity.part(i: Int) = (requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(i)

    /**
     * Collects the text of every row in a column part, such as the job or stock list.
     */
    private fun MainActivity.rows(i: Int) = (part(i) as ViewGroup).run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } }

    @Test
    fun emptyFieldAsksForBoth() = assertEquals("Enter username and password", signIn("").requireViewById<TextView>(R.id.status).text.toString())

    @Test
    fun jobsInDueOrder() = assertEquals(listOf("2026-12-17 Leak", "2026-12-18 Filter", "2026-12-18 Boiler", "Survey"), signIn().rows(0))

    @Test
    fun invoiceTotal() = signIn().run {
        (part(1) as TextView).text = "80"
        (part(2) as TextView).text = "12.5"
        // Both fields are set before reading the total, which expects 80 plus 12.5.
        assertEquals("Total: 92.50", (part(3) as TextView).text.toString())
    }

    @Test
    fun stockSearchIgnoresCase() = signIn().run {
        (part(4) as TextView).text = "PIPE"
        // Upper-case input still matches mixed-case names, since renderStock ignores case.
        assertEquals(listOf("Copper pipe", "Pipe clamp"), rows(5))
    }
}
