/*
 * Wraps a single integer group id in a value-compared data class.
 */
package cn.dravotro.opti.android.domain.model

data class RemoveFromCartConfig(
    val groupId: Int
)
