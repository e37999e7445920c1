/*
 * Carries an order-creation request naming one material set and one lens by id.
 */
package cn.dravotro.opti.android.data.model

data class ApiCreateOrderRequest(val materialSetId: String, val lensId: String)
