/*
 * Pairs a non-null key message with a list of lens options.
 */
package cn.dravotro.opti.android.data.model

data class ApiLenses(val keyMessage: String, val options: List<ApiLens>)
