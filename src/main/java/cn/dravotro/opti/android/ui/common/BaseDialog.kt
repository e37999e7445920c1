package cn.dravotro.opti.android.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.LayoutRes

/**
 * A dialog that shows layoutId and sets its views up in initView once they exist.
 */
abstract class BaseDialog(context: Context, @LayoutRes private val layoutId: Int) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initView()
    }

    abstract fun initView()
}
