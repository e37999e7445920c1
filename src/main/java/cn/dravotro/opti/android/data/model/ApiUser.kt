/*
 * Describes a user by id, name and gender, all non-null strings.
 */
package cn.dravotro.opti.android.data.model

data class ApiUser(val id: String, val name: String, val gender: String)
