/*
 * Describes one sort choice by its text, its key and an optional icon.
 */
package cn.dravotro.opti.android.data.model

data class ApiRecommendationSortOption(
    val text: String,
    val key: String,
    val icon: String?,
)
