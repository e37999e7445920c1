/*
 * Identifies the three extended profile sections; written to parcels by name.
 */
package cn.dravotro.opti.android.ui.model

enum class ExtendedProfileSections {
    EYE_EXAM, PRESCRIPTION, LENSES
}
