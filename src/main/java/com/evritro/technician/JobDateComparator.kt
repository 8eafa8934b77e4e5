package com.evritro.technician

import org.json.JSONObject

// Orders jobs by ascending due date (scheduled date, else appointment date, first 10 chars).
// Jobs with no date sort last.
class JobDateComparator : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        // Appointment date is used only when scheduled_date is absent. A blank scheduled_date
        // sorts last. ISO dates compare as strings.
        val da = (a as JSONObject).optString("scheduled_date", a.optString("appointment_date", "9999-12-31")).take(10).ifBlank { "9999-12-31" }
        val db = (b as JSONObject).optString("scheduled_date", b.optString("appointment_date", "9999-12-31")).take(10).ifBlank { "9999-12-31" }
        return compareValues(da, db)
    }
}
