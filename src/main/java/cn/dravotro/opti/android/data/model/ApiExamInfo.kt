/*
 * Immutable value holder pairing required id, date and source strings with one ApiOptometrist.
 */
package cn.dravotro.opti.android.data.model

data class ApiExamInfo(
    val id: String,
    val optometrist: ApiOptometrist,
    val date: String,
    val source: String
)
