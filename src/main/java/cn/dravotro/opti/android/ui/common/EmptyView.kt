package cn.dravotro.opti.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.dravotro.opti.android.R

/**
 * The empty state of a list: the message given as android:text, and a button that shows once a
 * listener is set.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val button: Button

    init {
        View.inflate(context, R.layout.view_empty, this)
        orientation = VERTICAL
        button = findViewById(R.id.empty_view_button)
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            findViewById<TextView>(R.id.empty_view_text).text = getText(0)
            recycle()
        }
    }

    fun setButtonListener(onClick: () -> Unit) {
        button.setItIsVisible(true)
        button.setOnClickListener { onClick() }
    }
}
