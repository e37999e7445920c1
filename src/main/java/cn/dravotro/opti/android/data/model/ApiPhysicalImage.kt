/*
 * Holds one image URL string as a data class with value equality.
 */
package cn.dravotro.opti.android.data.model

data class ApiPhysicalImage(
    val imageUrl: String
)
