/*
 * Wraps a single integer count in a data class with value equality.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrdersCount(
    val count: Int
)
