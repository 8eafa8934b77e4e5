/*
 * Breaks ties left by the wrapped comparator, putting jobs with the later created_at string first;
 * only ties reach the JSONObject casts.
 */
package com.evritro.technician

import org.json.JSONObject

class JobCreatedComparator(private val previous: Comparator<Any>) : Comparator<Any> {
    override fun compare(a: Any?, b: Any?): Int {
        val c = previous.compare(a, b)
        if (c != 0) return c
        val ca = (a as JSONObject).optString("created_at", "")
        val cb = (b as JSONObject).optString("created_at", "")
        // The arguments are swapped to sort in descending order; a missing created_at becomes
        // empty, so those jobs sort after ones that have it.
        return compareValues(cb, ca)
    }
}
