/*
 * Holds left, right and both-eyes acuity from the API, each nullable.
 */
package cn.dravotro.opti.android.data.model

data class ApiVisualAcuity(val left: ApiAcuity?, val right: ApiAcuity?, val both: ApiAcuity?)
