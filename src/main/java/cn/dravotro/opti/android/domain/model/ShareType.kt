/*
 * Kinds of content a share can carry: image, video or URL.
 */
package cn.dravotro.opti.android.domain.model

enum class ShareType { IMAGE, VIDEO, URL }
