/*
 * Frame and material set ids for a user action; either may be null.
 */
package cn.dravotro.opti.android.domain.model

data class UserActionConfig(
    val frameId: String?,
    val materialSetId: String?,
) {
    companion object {
        /**
         * Preset with both ids null.
         */
        val EMPTY = UserActionConfig(
            frameId = null,
            materialSetId = null
        )
    }
}
