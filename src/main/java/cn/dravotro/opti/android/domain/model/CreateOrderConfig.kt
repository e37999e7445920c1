/*
 * Bundles a material set id and a lens id into one immutable value.
 */
package cn.dravotro.opti.android.domain.model

data class CreateOrderConfig(
        val materialSetId: String,
        val lensId: String
)
