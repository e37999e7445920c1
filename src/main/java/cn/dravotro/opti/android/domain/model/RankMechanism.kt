/*
 * Lists the two ways results can be ranked; DEFAULT picks RECOMMENDATIONS_RANK.
 */
package cn.dravotro.opti.android.domain.model

enum class RankMechanism {
    RECOMMENDATIONS_RANK,
    MANUAL_RANK;

    companion object {
        val DEFAULT: RankMechanism = RECOMMENDATIONS_RANK
    }
}
