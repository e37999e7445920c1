/*
 * Shows the user's vision status card, or an empty prompt for a quiz when there is no status.
 * After onFinishInflate inflates the layout, render picks a branch by hasEyeExam. With an exam it
 * fills the optometrist section and its other-diagnoses list. Without one it switches the card to
 * quiz wording, colors the urgent list and shows the quiz tips. In both cases the urgent list
 * appears only when urgentDiagnoses is non-empty, and each list gets a new RecyclerViewAdapter and
 * a vertical LinearLayoutManager on every render.
 */
package cn.dravotro.opti.android.ui.main.myvision

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.ui.common.TopAlignTextView
import cn.dravotro.opti.android.ui.common.recyclerview.NonScrollableRecycleView
import cn.dravotro.opti.android.ui.common.recyclerview.RecyclerViewAdapter
import cn.dravotro.opti.android.ui.common.setItIsVisible
import cn.dravotro.opti.android.ui.model.DiagnoseViewData
import cn.dravotro.opti.android.ui.model.OptometristViewData
import cn.dravotro.opti.android.ui.model.UserVisionStatusViewData
import cn.dravotro.opti.android.util.ImageLoader

class MyVisionStatusView : LinearLayout {

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context) : this(context, null)

  override fun onFinishInflate() {
    super.onFinishInflate()
    View.inflate(
      context, R.layout.my_vision_vision_status, this
    )
  }

  fun render(
    imageLoader: ImageLoader,
    visionStatus: UserVisionStatusViewData?,
    emptyQuizClicked: OnClickListener
  ) {

    // The empty prompt and the card are exclusive: null shows only the prompt, and any status
    // shows only the card.
    this.findViewById<View>(R.id.my_vision_quiz_empty).setItIsVisible(visionStatus == null)
    this.findViewById<CardView>(R.id.my_vision_vision_status)
      .setItIsVisible(visionStatus != null)
    if (visionStatus != null) {
      // The exam branch does not touch the title, the urgent list background or the quiz tips, so
      // they keep whatever the layout or an earlier render set.
      if (visionStatus.hasEyeExam) {
        if (visionStatus.otherDiagnoses.isNotEmpty()) {
          this.findViewById<View>(R.id.my_vision_status_other).visibility = View.VISIBLE
          renderOtherDiagnoses(
            imageLoader,
            this.findViewById(R.id.my_vision_status_other),
            visionStatus.otherDiagnoses,
            visionStatus.optometrist
          )
        } else {
          // For example, hasEyeExam true with no other diagnoses hides the whole optometrist
          // section.
          this.findViewById<View>(R.id.my_vision_status_other).visibility = View.GONE
        }
      } else {
        this.findViewById<TextView>(R.id.my_vision_version_title).text =
          resources.getString(R.string.my_vision_diagnose_title_quiz)
        this.findViewById<NonScrollableRecycleView>(R.id.my_vision_status_urgent_rv)
          .setBackgroundColor(
            ResourcesCompat.getColor(
              resources,
              R.color.colorSecondary,
              null
            )
          )
        this.findViewById<TopAlignTextView>(R.id.my_vision_status_quiz_tips).visibility =
          View.VISIBLE
      }
      // Checked for both kinds of status; hasEyeExam is passed on to UrgentDiagnosesViewBinder.
      if (visionStatus.urgentDiagnoses.isNotEmpty()) {
        this.findViewById<NonScrollableRecycleView>(R.id.my_vision_status_urgent_rv).visibility =
          View.VISIBLE
        renderUrgentDiagnoses(
          imageLoader,
          this.findViewById<NonScrollableRecycleView>(R.id.my_vision_status_urgent_rv),
          visionStatus.urgentDiagnoses,
          hasEyeExam = visionStatus.hasEyeExam
        )
      } else {
        this.findViewById<NonScrollableRecycleView>(R.id.my_vision_status_urgent_rv).visibility =
          View.GONE
      }
    } else {
      // Only the null case sets the prompt's click listener; the two visibility calls that follow
      // repeat what the top of render already set.
      this.findViewById<ConstraintLayout>(R.id.my_vision_none_body)
        .setOnClickListener(emptyQuizClicked)
      this.findViewById<View>(R.id.my_vision_quiz_empty).setItIsVisible(true)
      this.findViewById<CardView>(R.id.my_vision_vision_status).setItIsVisible(false)
    }
  }

  private fun renderUrgentDiagnoses(
    imageLoader: ImageLoader,
    recyclerView: RecyclerView,
    diagnoseList: List<DiagnoseViewData>,
    hasEyeExam: Boolean
  ) {
    // Registers one binder for DiagnoseViewData, then attaches itself with a vertical,
    // non-reversed layout before it receives the items.
    RecyclerViewAdapter().apply {
      register(
        DiagnoseViewData::class.java,
        UrgentDiagnosesViewBinder(imageLoader, hasEyeExam)
      )

      recyclerView.layoutManager =
          LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
      recyclerView.adapter = this

      setAdapterItems(diagnoseList)
    }
  }

  private fun renderOtherDiagnoses(
    imageLoader: ImageLoader,
    parent: View,
    diagnoseList: List<DiagnoseViewData>,
    optometrist: OptometristViewData
  ) {
    // parent is the other-diagnoses section, and the optometrist avatar in it is loaded with
    // circle crop.
    imageLoader.loadImage(
      parent.findViewById<ImageView>(R.id.my_vision_other_optometrist_avatar),
      optometrist.icon,
      useCircleCrop = true
    )

    parent.findViewById<TextView>(R.id.my_vision_other_optometrist_name).text = optometrist.name
    parent.findViewById<TextView>(R.id.my_vision_other_optometrist_title).text = optometrist.title

    RecyclerViewAdapter().apply {
      register(
        DiagnoseViewData::class.java,
        OtherDiagnosesViewBinder()
      )

      // The list is found from the whole status view, not from parent, so its id must resolve
      // inside this view.
      this@MyVisionStatusView.findViewById<NonScrollableRecycleView>(R.id.my_vision_status_other_rv)
        .run {
          layoutManager = LinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
          this.adapter = this@apply
        }

      setAdapterItems(diagnoseList)
    }
  }
}
