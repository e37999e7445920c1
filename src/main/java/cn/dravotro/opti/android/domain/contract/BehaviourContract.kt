/*
 * Declares one hook for recording a user action; it returns Unit, so callers get no completion
 * signal.
 */
package cn.dravotro.opti.android.domain.contract

import cn.dravotro.opti.android.domain.model.OptiUserAction

interface BehaviourContract {

    /**
     * 记录用户行为
     * @param action [OptiUserAction]
     */
    fun trackAction(action: OptiUserAction)
}
