/*
 * Groups a no-lens entry, default lenses and prescription responses in one object.
 */
package cn.dravotro.opti.android.data.model

data class ApiLensesResponse(
    val noLens: ApiLens,
    val defaultLenses: List<ApiLens>,
    val prescriptions: List<ApiPrescriptionResponse>,
)
