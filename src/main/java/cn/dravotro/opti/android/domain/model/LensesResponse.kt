/*
 * Lenses fetch outcome: Success carries lenses; ExpiredToken carries no data.
 */
package cn.dravotro.opti.android.domain.model

sealed class LensesResponse {
    data class Success(val lenses: Lenses) : LensesResponse()
    object ExpiredToken : LensesResponse()
}
