/*
 * Holds a prescription's key message, expiration date and refraction data, all nullable.
 */
package cn.dravotro.opti.android.data.model

data class ApiPrescription(
    val keyMessage: String?,
    val expirationDate: String?,
    val prescriptionData: ApiRefractionData?
)
