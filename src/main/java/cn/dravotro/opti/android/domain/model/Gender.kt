/*
 * Lists genders and maps each one to an avatar drawable, with UNKNOWN getting a neutral one.
 */
package cn.dravotro.opti.android.domain.model

import cn.dravotro.opti.android.R

enum class Gender {

    MALE,
    FEMALE,
    UNKNOWN;

    val avatarRes: Int
        get() = when (this) {
            MALE -> R.drawable.ic_gender_male
            FEMALE -> R.drawable.ic_gender_female
            UNKNOWN -> R.drawable.ic_gender_neutral
        }
}
