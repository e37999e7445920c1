/*
 * Returns one device ID per stored preferences: the first call saves a random UUID under
 * DEVICE_UUID, and later calls read it back.
 */
package cn.dravotro.opti.android.util

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IdUtil @Inject constructor(
        private val sharedPreferencesUtil: SharedPreferencesUtil
) {

    private val NO_DEVICE_ID = ""

    /**
     * Synchronized so two concurrent first calls on this instance cannot each generate and store a
     * different ID.
     */
    @Synchronized
    fun getDeviceId(): String {
        var deviceId = sharedPreferencesUtil.getString("DEVICE_UUID", NO_DEVICE_ID)
        if (deviceId == NO_DEVICE_ID) {
            deviceId = generateRandomUuid()
            sharedPreferencesUtil.putString("DEVICE_UUID", deviceId)
        }
        return deviceId
    }

    private fun generateRandomUuid(): String {
        return UUID.randomUUID().toString()
    }
}
