/*
 * A dialog fragment for typing a text and choosing its colour. show adds it to the given
 * fragment's child fragment manager under TAG. onStart stretches the window over the screen with a
 * transparent background and keeps the keyboard open. A colour tapped in the picker tints the
 * field at once, and Done hides the keyboard, closes the dialog and passes a non-blank text with
 * the chosen colour to the TextEditor.
 */
package com.velrinex.trivial.video.layer

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.velrinex.trivial.databinding.AddTextDialogBinding

/**
 * A full-screen dialog to type a text and pick its colour.
 */
class TextEditorDialogFragment : DialogFragment() {

    interface TextEditor {
        fun onDone(inputText: String, colorCode: Int)
    }

    companion object {
        const val TAG = "TextEditorDialogFragment"

        fun show(fragment: Fragment): TextEditorDialogFragment =
            TextEditorDialogFragment().apply { show(fragment.childFragmentManager, TAG) }
    }

    private var textEditor: TextEditor? = null
    /**
     * White until a swatch is tapped. The text field also starts in this colour.
     */
    private var colorCode: Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for this style.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AddTextDialogBinding.inflate(inflater, container, false)
            .apply { initialView(this) }
            .root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once the dialog is created, so its size, background and
        // keyboard mode are set here and not in onCreateView.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun initialView(binding: AddTextDialogBinding) {
        binding.addTextEditText.setTextColor(colorCode)
        // Focus on the field, together with SOFT_INPUT_STATE_ALWAYS_VISIBLE, brings up the
        // keyboard for it as the dialog shows.
        binding.addTextEditText.requestFocus()
        binding.addTextColorPickerRecyclerView.deployColorPicker { color ->
            colorCode = color
            binding.addTextEditText.setTextColor(color)
        }
        binding.addTextDoneTv.setOnClickListener {
            val inputText = binding.addTextEditText.text.toString()
            val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.addTextEditText.windowToken, 0)
            dismiss()
            // The text is passed untrimmed, but only if it has a non-space character, so an empty
            // or blank entry just closes the dialog. The listener is called after dismiss.
            if (inputText.isNotBlank()) textEditor?.onDone(inputText, colorCode)
        }
    }

    fun setOnTextEditorListener(textEditor: TextEditor) {
        this.textEditor = textEditor
    }
}
