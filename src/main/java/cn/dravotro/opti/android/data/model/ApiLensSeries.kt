/*
 * Names a lens series and carries the whole brand it belongs to.
 */
package cn.dravotro.opti.android.data.model

data class ApiLensSeries(
    val name: String,
    val brand: ApiLensBrand,
)
