/*
 * Reports one user action to the user-action API by resolving its key plus its frame and material
 * set IDs through UserActionMapper. The call is made synchronously, with no Rx wrapping.
 */
package cn.dravotro.opti.android.data.provider

import cn.dravotro.opti.android.data.api.UserActionApi
import cn.dravotro.opti.android.data.mapper.UserActionMapper
import cn.dravotro.opti.android.domain.contract.BehaviourContract
import cn.dravotro.opti.android.domain.model.OptiUserAction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BehaviourProvider @Inject constructor(
    private val userActionApi: UserActionApi,
    private val userActionMapper: UserActionMapper
) : BehaviourContract {

    /**
     * getActionConfig is called once for each of the two IDs, both for the same action.
     */
    override fun trackAction(action: OptiUserAction) {
        userActionApi.track(
            actionKey = userActionMapper.getActionKey(action),
            frameId = userActionMapper.getActionConfig(action).frameId,
            materialSetId = userActionMapper.getActionConfig(action).materialSetId
        )
    }
}
