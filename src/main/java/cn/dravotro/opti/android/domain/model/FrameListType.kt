/*
 * Frame list categories, each paired with a fixed string in value.
 */
package cn.dravotro.opti.android.domain.model

enum class FrameListType (val value: String) {
    NO_FACE_SCAN_NOR_PREFERENCE("NoFaceScanNorPreference"),
    FACE_SCANNED("FaceScanned"),
    FACE_SCANNED_AND_PREFERENCED("FaceScannedAndPreferenced")
}
