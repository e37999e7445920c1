package cn.dravotro.opti.android.domain.model

/**
 * 偏好的信息结构
 *
 * completed 是否完成配置
 */
data class PreferenceInfo(
    val completed: Boolean
)
