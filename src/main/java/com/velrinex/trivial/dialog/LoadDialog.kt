/*
 * Shows a loading dialog whose content is driven entirely by updateState. A Start state shows the
 * fragment and queues a show callback that fills in the spinner and message. Loading swaps in a
 * progress bar with a percentage. Cancel, Fail and Complete show a final message with an icon and
 * let the user cancel again. The dialog's show and dismiss listeners forward to callbacks held in
 * fields, and a lifecycle-scoped coroutine can dismiss the dialog if the state stays Loading for
 * ten seconds.
 */
package com.velrinex.trivial.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.velrinex.trivial.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * manager and name are used only when a Start arrives before the fragment is added, as the host
 * and tag for show(). manager is forced with !!, so it must be non-null on that path.
 */
class LoadDialog(
    private val manager: FragmentManager? = null,
    private val name: String? = null
) : DialogFragment() {

    /**
     * These are read only when the dialog's listeners fire. onDialogShow is set by a Start and
     * cleared by updateView, so whatever was assigned last is what runs on the next show.
     */
    private var onDialogShow: (() -> Unit)? = null
    private var onDialogDismiss: (() -> Unit)? = null

    /**
     * This is the last state passed to updateState, which the timeout loop polls. Starting as
     * Complete means a poll before any update never waits.
     */
    private var state: LoadState = LoadState.Complete()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系统重建的对话框无人更新状态，直接关闭
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background leaves only the inflated layout's own drawing visible
        // around the content.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return inflater.inflate(R.layout.dialog_load_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.run {
            // The dialog only exists once onCreateView has run, so the listeners are attached here
            // rather than earlier.
            setOnShowListener {
                onDialogShow?.invoke()
            }
        }
        dialog?.run {
            setOnDismissListener {
                onDialogDismiss?.invoke()
            }
        }
    }

    /**
     * The state is always stored, but views change only while the dialog is showing, except for
     * Start, which is what shows it. A Loading sent before the dialog appears therefore updates
     * nothing on screen.
     */
    fun updateState(state: LoadState) {

        this.state = state
        // A null dialog counts as not showing.
        val isShowingDialog = (dialog?.isShowing ?: false)

        if (state is LoadState.Start) {
            if (!isShowingDialog) {
                if (isAdded) {
                    dialog?.show()
                } else {
                    // Used before the fragment has been added to any FragmentManager.
                    show(manager!!, name)
                }

                // The callback runs when the show listener fires, not here, so assigning it right
                // after requesting the show still takes effect on that show.
                onDialogShow = {
                    isCancelable = false
                    requireView().findViewById<TextView>(R.id.messageText).run {
                        text = state.message
                    }
                    requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingBar).run {
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<ImageView>(R.id.completeImage).run {
                        visibility = View.INVISIBLE
                    }

                    /**
                     * 상태가 로딩 에서 머무를 때 일정시간 후에 다이얼로그를 내린다.
                     */
                    timeOutListener()
                }

            }
        } else if (state is LoadState.Loading) {
            // Hides the spinner, message and result icon and reveals the progress group instead.
            if (isShowingDialog) {
                requireView().findViewById<TextView>(R.id.messageText).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingBar).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    visibility = View.INVISIBLE
                }

                requireView().findViewById<Group>(R.id.loadingGroup).run {
                    visibility = View.VISIBLE
                }
                // Asks for a fresh layout pass after toggling the group's visibility.
                requireView().findViewById<Group>(R.id.loadingGroup).requestLayout()

                requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).run {
                    progress = state.progress
                }
                requireView().findViewById<TextView>(R.id.progressHitText).run {
                    // Formats the progress as a percentage; for example, a progress of 42 shows as
                    // "42%".
                    text = "${state.progress}%"
                }
                requireView().findViewById<TextView>(R.id.progressMessageText).run {
                    text = state.message
                }
            }

        } else if (state is LoadState.Cancel) {
            if (isShowingDialog) {
                // Re-enables cancelling, undoing the isCancelable = false set by Start's show
                // callback.
                isCancelable = true
                requireView().findViewById<Group>(R.id.loadingGroup).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<Group>(R.id.loadingGroup).requestLayout()

                requireView().findViewById<TextView>(R.id.messageText).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingBar).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<TextView>(R.id.messageText).run {
                    text = state.message
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    setImageResource(R.drawable.ic_outline_cancel)
                }
                // Clears the queued Start callback and zeroes the progress bar, as the Fail and
                // Complete branches also do.
                updateView()

            }
        } else if (state is LoadState.Fail) {
            if (isShowingDialog) {
                isCancelable = true
                requireView().findViewById<Group>(R.id.loadingGroup).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<Group>(R.id.loadingGroup).requestLayout()

                requireView().findViewById<TextView>(R.id.messageText).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingBar).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<TextView>(R.id.messageText).run {
                    text = state.message
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    setImageResource(R.drawable.ic_baseline_priority_fail)
                }
                updateView()
            }
        } else if (state is LoadState.Complete) {
            if (isShowingDialog) {
                isCancelable = true
                requireView().findViewById<Group>(R.id.loadingGroup).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<Group>(R.id.loadingGroup).requestLayout()

                requireView().findViewById<TextView>(R.id.messageText).run {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingBar).run {
                    visibility = View.INVISIBLE
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    visibility = View.VISIBLE
                }

                requireView().findViewById<TextView>(R.id.messageText).run {
                    text = state.message
                }
                requireView().findViewById<ImageView>(R.id.completeImage).run {
                    setImageResource(R.drawable.ic_baseline_check_right)
                }

                updateView()
            }

        }
    }

    /**
     * onDialogShow is cleared so that a later show does not put the spinner layout back over the
     * final result. The progress bar is reset so that the next Loading starts from 0.
     */
    private fun updateView() {
        onDialogShow = null
        requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar).run {
            progress = 0
        }
    }

    /**
     * Launched from Start's show callback on the main dispatcher. Because it uses the lifecycle
     * scope, it stops with the fragment.
     */
    private fun timeOutListener() = lifecycleScope.launch(Dispatchers.Main) {
        runCatching {
            withTimeout(10000L) {
                // The showing state is taken once, when the wait begins
                val isShowingDialog = dialog?.isShowing ?: false
                // The loop ends at once, without dismissing, when the dialog was not showing at
                // entry or the state is not Loading. Otherwise it polls every 1000 ms, so about
                // ten polls fit within the 10000 ms limit before withTimeout throws.
                while (isShowingDialog && isActive && state is LoadState.Loading) {
                    delay(1000L)
                }
            }
        }.onFailure {
            // runCatching catches every throwable from the block, the timeout included, and each
            // one ends here. The safe call allows for a dialog that no longer exists.
            dialog?.dismiss()
        }
    }

}
