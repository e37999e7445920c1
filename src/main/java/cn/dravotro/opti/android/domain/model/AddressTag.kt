/*
 * Tags an address; UNKNOWN is the DEFAULT and is separate from NO_TAG.
 */
package cn.dravotro.opti.android.domain.model

enum class AddressTag {

    NO_TAG,

    PRIMARY,

    UNKNOWN;

    companion object {
        val DEFAULT = UNKNOWN
    }

}
