/*
 * Lists five payment states and names UNKNOWN as the DEFAULT fallback.
 */
package cn.dravotro.opti.android.data.model

enum class ApiPaymentStatus {
    CREATED,
    PENDING,
    SUCCESSFUL,
    FAILED,
    UNKNOWN;

    companion object {
        val DEFAULT: ApiPaymentStatus = UNKNOWN
    }

}
