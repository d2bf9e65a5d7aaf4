/*
 * Labels a history day filter, ordered by order and displayed through value.
 */
package com.evroren.recradio.activity.history.fragment

class Day(val order: Int, val value: String): Comparable<Day> {
    override fun compareTo(other: Day): Int {
        return this.order - other.order
    }

    override fun toString(): String {
        return this.value
    }
}
