/*
 * Holds an order frame's id and brand, both non-null strings.
 */
package cn.dravotro.opti.android.data.model

data class ApiOrderFrame(
    val id: String,
    val brand: String,
)
