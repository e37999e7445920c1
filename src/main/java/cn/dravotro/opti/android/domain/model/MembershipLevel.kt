/*
 * Lists the membership tiers, from NONE up to VIP_3, with NONE as default.
 */
package cn.dravotro.opti.android.domain.model

public enum class MembershipLevel {
    NONE,
    VIP_1,
    VIP_2,
    VIP_3;

    companion object {
        val DEFAULT = NONE
    }
}
