/*
 * Lists the two wave-front values, OCULAR and UNKNOWN.
 */
package cn.dravotro.opti.android.domain.model

enum class WaveFront {
  OCULAR, UNKNOWN
}
