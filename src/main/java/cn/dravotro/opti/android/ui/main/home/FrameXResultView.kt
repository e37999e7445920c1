/*
 * Shows a picked-frames count as styled text inside a FrameLayout whose children come from its own
 * layout resource. That layout is attached in onFinishInflate, so render relies on the view having
 * been inflated from XML first.
 */
package cn.dravotro.opti.android.ui.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.setItIsVisible

class FrameXResultView : FrameLayout {
  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr)

  override fun onFinishInflate() {
    super.onFinishInflate()
    (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.view_frame_x_result,
      this,
      true
    )
  }

  fun render(count: String) {
    // Only an empty string calls setItIsVisible(false); any other text, such as "0", shows the
    // count.
    if (count.isEmpty()) this.setItIsVisible(false)
    else {
      this.setItIsVisible(true)
      findViewById<TextView>(R.id.frame_x_text_bottom).apply {
        // The count fills the string resource's placeholder, then HTML markup in the result is
        // rendered as styling.
        text = HtmlCompat.fromHtml(
          resources.getString(R.string.home_frame_x_picked_frames, count),
          HtmlCompat.FROM_HTML_MODE_LEGACY
        )
      }
    }
  }
}
