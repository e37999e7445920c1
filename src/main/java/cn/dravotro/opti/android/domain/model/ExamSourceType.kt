/*
 * Origins of an exam; trackingName gives each a label, empty for UNKNOWN, which is also DEFAULT.
 */
package cn.dravotro.opti.android.domain.model

enum class ExamSourceType {
    OPTIZE_CREATED, USER_INPUT, FROM_3RD_PARTY, UNKNOWN;

    fun trackingName() = when (this) {
        OPTIZE_CREATED -> "Optize"
        USER_INPUT -> "User"
        FROM_3RD_PARTY -> "3rd Party"
        UNKNOWN -> ""
    }

    companion object {
        val DEFAULT = UNKNOWN
    }
}
