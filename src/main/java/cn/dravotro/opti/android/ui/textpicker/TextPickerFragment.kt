/*
 * Shows a bottom-sheet wheel picker over an array of strings and passes each newly selected string
 * to a callback. buildFragment either reuses the fragment already registered under
 * FRAGMENT_TEXT_PICKER or creates a new one. It then writes the strings and the default text into
 * that fragment's arguments and stores the callback. Once the view is created, setTextPickerView
 * reads those arguments back to fill the picker. The callback is kept only in a field, not in the
 * bundle.
 */
package cn.dravotro.opti.android.ui.textpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.carbswang.android.numberpickerview.library.NumberPickerView
import cn.dravotro.opti.android.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TextPickerFragment : BottomSheetDialogFragment() {

    /**
     * Set through setOnTextPicked; while it is null, selection changes are ignored.
     */
    private var onTextPicked: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_text_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTextPickerView()
    }

    private fun setTextPickerView() {
        val texts = arguments?.getStringArray(BUNDLE_KEY_TEXT_LIST_VIEW_DATA)
        val defaultText = arguments?.getString(BUNDLE_KEY_TEXT_DEFAULT_VIEW_DATA)

        // With no array, or an empty one, the sheet closes itself and the picker is not
        // configured.
        if (texts == null || texts.isEmpty()) {
            dismiss()
        } else {
            // indexOf gives -1 when the default is null or absent, and the coercion falls back to
            // the first entry; for example, texts ["a","b"] with default "c" selects index 0.
            val defaultTextIndex = texts.indexOf(defaultText).coerceAtLeast(0)
            requireView().findViewById<NumberPickerView>(R.id.text_picker)
                .apply {
                    displayedValues = texts
                    minValue = 0
                    // The range 0..size-1 matches displayedValues, so newVal indexes texts
                    // directly; three texts give 0..2.
                    maxValue = texts.size - 1
                    value = defaultTextIndex
                    setOnValueChangedListener { _, _, newVal ->
                        onTextPicked?.invoke(texts[newVal])
                    }
                }

        }
    }

    fun setOnTextPicked(onTextPicked: (String) -> Unit) {
        this.onTextPicked = onTextPicked
    }

    companion object {

        private const val BUNDLE_KEY_TEXT_LIST_VIEW_DATA = "BUNDLE_KEY_TEXT_LIST_VIEW_DATA"
        private const val BUNDLE_KEY_TEXT_DEFAULT_VIEW_DATA = "BUNDLE_KEY_TEXT_DEFAULT_VIEW_DATA"
        const val FRAGMENT_TEXT_PICKER = "FRAGMENT_TEXT_PICKER"

        fun buildFragment(
            fragmentManager: FragmentManager,
            texts: Array<String>,
            defaultText: String,
            onTextPicked: (String) -> Unit
        ): TextPickerFragment {
            // A newly created fragment gets an empty Bundle so the ?. puts below have somewhere to
            // write; a reused fragment has its texts, default and callback overwritten.
            return (fragmentManager.findFragmentByTag(FRAGMENT_TEXT_PICKER) as TextPickerFragment? ?: TextPickerFragment().apply {
                arguments = Bundle()
            })
                .apply {
                    arguments?.putStringArray(BUNDLE_KEY_TEXT_LIST_VIEW_DATA, texts)
                    arguments?.putString(BUNDLE_KEY_TEXT_DEFAULT_VIEW_DATA, defaultText)
                    setOnTextPicked(onTextPicked)
                }
        }
    }


}
