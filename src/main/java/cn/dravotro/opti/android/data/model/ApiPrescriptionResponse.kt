/*
 * Groups an id and name with two separate lens lists and one exam info object.
 */
package cn.dravotro.opti.android.data.model

data class ApiPrescriptionResponse(
    val id: String,
    val name: String,
    val recommendedLenses: List<ApiLens>,
    val otherLenses: List<ApiLens>,
    val examInfo: ApiExamInfo
)
