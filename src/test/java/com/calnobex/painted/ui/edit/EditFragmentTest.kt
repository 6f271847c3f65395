/*
 * Drives each tool of the video editor opened on a picked video: speed, the 34 filters, text,
 * brush, eraser, emoji, sticker, music replacement, splicing, and the full save. Tools are reached
 * by tapping positions 0 to 8 of the action list. The drawing layer is checked through the PNG the
 * editor saves for it, sized to the video's 160 x 120 frame. The ffmpeg jobs are checked through
 * the load dialog's message and the new DCIM file the player switches to. The duration checks make
 * the source 2 s long: double speed gives 1 s, and a 1 s splice gives 3 s.
 */
package com.calnobex.painted.ui.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.painted.AppTest
import com.calnobex.painted.MainActivity
import com.calnobex.painted.R
import com.calnobex.painted.ui.picker.PickerFragment
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.material.slider.Slider
import com.velrinex.trivial.FileInfo
import com.velrinex.trivial.PickerMusicFragment
import com.velrinex.trivial.dialog.LoadDialog
import com.velrinex.trivial.dialog.LoadState
import com.velrinex.trivial.tools.RecyclerAdapter
import com.velrinex.trivial.video.assertNear
import com.velrinex.trivial.video.duration
import com.velrinex.trivial.video.firstFrame
import com.velrinex.trivial.video.filter.PreviewFilter
import com.velrinex.trivial.video.layer.EmojiBSFragment
import com.velrinex.trivial.video.layer.PhotoEditor
import com.velrinex.trivial.video.layer.PhotoEditorView
import com.velrinex.trivial.video.layer.PropertiesBSFragment
import com.velrinex.trivial.video.layer.StickerBSFragment
import com.velrinex.trivial.video.layer.TextEditorDialogFragment
import com.velrinex.trivial.video.makeSong
import com.velrinex.trivial.video.pickVideo
import com.velrinex.trivial.video.probe
import com.velrinex.trivial.video.rgb
import com.velrinex.trivial.video.settle
import com.velrinex.trivial.video.swipe
import com.velrinex.trivial.video.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.util.ReflectionHelpers
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt

class EditFragmentTest : AppTest() {
    /**
     * Set by open at the start of each test that edits; the getters below all read through it.
     */
    private lateinit var edit: EditFragment
    private val video get() = File(dcim, "Camera/a.mp4")
    private val root get() = edit.requireView()
    private val layer get() = root.findViewById<PhotoEditorView>(R.id.graffiti_view)
    private val storage get() = Environment.getExternalStorageDirectory()

    private fun open(action: Int) {
        edit = pickVideo(action) as EditFragment
    }

    /**
     * Positions in the action list, as the tests use them: 0 speed, 1 filter, 2 text, 3 brush, 4
     * eraser, 5 emoji, 6 sticker, 7 music, 8 splice.
     */
    private fun action(position: Int) = tapItem(root.findViewById(R.id.action_recycler_view), position)

    /** The editor's own [name] field (internal to the app). */
    private inline fun <reified T> EditFragment.field(name: String) =
        EditFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * Exactly one child fragment of that type must be present; single fails if there are none or
     * several.
     */
    private inline fun <reified T : Fragment> shown(): T = edit.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** A stroke across the layer at [y] (its middle unless given), [reach] px to each side of the centre. */
    private fun stroke(reach: Float, y: Float = layer.height / 2f) = layer.run { swipe(this, width / 2f - reach, y, width / 2f + reach, y) }

    /** The layer's PNG as the editor saves it, as large as the video's 160 x 120 frame. */
    private fun layerPng(): Bitmap = File(edit.field<PhotoEditor>("editor").saveASFile(video.path)).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** From the layer view to its PNG. */
    private val scale get() = max(160f / layer.width, 120f / layer.height)

    /**
     * Waits, with an allowance of 90 rather than settle's default, for the dialog tagged clip to
     * show exactly this message. A dialog or view that does not exist yet counts as not yet.
     */
    private fun awaitDialog(message: String) = settle(90) {
        val dialog = edit.childFragmentManager.findFragmentByTag("clip") as LoadDialog?
        dialog?.view?.findViewById<TextView>(R.id.messageText)?.text == message
    }

    /** Picks [name] in the music/video sheet once it lists it. */
    private fun pickFile(name: String) {
        val list = shown<PickerMusicFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST")
        val files = { (list.adapter as RecyclerAdapter<FileInfo, *>?)?.dataList.orEmpty().map { it.name } }
        settle { name in files() }
        // Taps the file's index in the list as it stands after the wait.
        tapItem(list, files().indexOf(name))
    }

    /** The new DCIM video the editor switched to, once the dialog reports it saved. */
    private fun switchedVideo(): File {
        awaitDialog("已保存至相册...")
        // After a job, the editor's path field names the output file rather than the source.
        val out = File(edit.field<String>("path"))
        assertEquals(dcim, out.parentFile)
        assertTrue(out.name.endsWith("_painted.mp4"))
        // The output must have been handed to the media scanner.
        assertTrue(out.path in ShadowMediaScannerConnection.getSavedPaths())
        assertEquals(Uri.fromFile(out), edit.player.currentMediaItem!!.playbackProperties!!.uri)
        assertEquals(out.name, root.findViewById<Toolbar>(R.id.toolbar).title)
        return out
    }

    @Test
    fun `speed - the slider sets the playback speed`() {
        open(PickerFragment.SPEED)
        assertEquals(Uri.fromFile(video), edit.player.currentMediaItem!!.playbackProperties!!.uri)
        action(0)
        // The slider is set only once the speed panel has been laid out.
        settle { root.findViewById<View>(R.id.speed_layout).height > 0 }
        root.findViewById<Slider>(R.id.slider).value = 2f
        assertEquals(PlaybackParameters(2f), edit.player.playbackParameters)
    }

    @Test
    fun `filter - 34 filters, a pick is shown by name and is the tone curve a save applies`() {
        open(PickerFragment.FILTER)
        action(1)
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(34, list.adapter!!.itemCount)
        tapItem(list, 3)
        assertEquals("琥珀色", root.findViewById<TextView>(R.id.filter_name).text.toString())
        val filters = edit.field<com.calnobex.painted.recycler.RecyclerAdapter<PreviewFilter, *>>("adapter").dataList
        // The editor's adapter entry at filterPosition names the curve file that a save applies;
        // position 3 must be filters/ambers.acv.
        assertEquals("filters/ambers.acv", filters[edit.field<Int>("filterPosition")].filterPath)
    }

    @Test
    fun `text - the dialog's text in the picked colour becomes a layer`() {
        open(PickerFragment.TEXT)
        action(2)
        val dialog = edit.childFragmentManager.findFragmentByTag(TextEditorDialogFragment.TAG) as TextEditorDialogFragment
        val form = dialog.requireView()
        form.findViewById<EditText>(R.id.add_text_edit_text).setText("你好")
        tapItem(form.findViewById(R.id.add_text_color_picker_recycler_view), 3)
        form.findViewById<View>(R.id.add_text_done_tv).performClick()
        idle()
        // Done must close the dialog and place the text as a view inside the layer.
        assertFalse(dialog.isAdded)
        val text = layer.findViewById<TextView>(R.id.tvPhotoEditorText)
        assertEquals("你好", text.text.toString())
        assertEquals(Color.parseColor("#FF9800"), text.currentTextColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `brush - the sheet sets colour, opacity and size, a touch draws`() {
        open(PickerFragment.STICKER)
        action(3)
        val sheet = shown<PropertiesBSFragment>()
        // Opacity 50 must come out as alpha 127 give or take 3, about half of 255, and size 40
        // sets the stroke height checked below.
        sheet.requireView().findViewById<SeekBar>(R.id.sbOpacity).progress = 50
        sheet.requireView().findViewById<SeekBar>(R.id.sbSize).progress = 40
        tapItem(sheet.requireView().findViewById(R.id.rvColors), 2)
        // Tapping a colour closes the sheet.
        assertFalse(sheet.isAdded)
        stroke(40f)
        val png = layerPng()
        // 80, 60 is the centre of the 160 x 120 PNG, where the centred stroke passes.
        val middle = png.getPixel(80, 60)
        assertEquals(127f, Color.alpha(middle).toFloat(), 3f)
        assertNear(listOf(0xF4, 0x43, 0x36), listOf(Color.red(middle), Color.green(middle), Color.blue(middle)), 8)
        // The brush size is in layer pixels, so the stroke's height in the PNG is 40 times scale.
        // For example, a 320 x 240 layer gives scale max(0.5, 0.5) = 0.5, which is about 20
        // painted rows.
        assertEquals(40 * scale, (0 until 120).count { Color.alpha(png.getPixel(80, it)) > 0 }.toFloat(), 3f)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `eraser - wipes the strokes under it`() {
        open(PickerFragment.STICKER)
        action(3)
        // A brush stroke reaching 100 px each side of the centre, then an eraser stroke reaching
        // 10 px. The centre is wiped, while a point 60 layer px right of centre, scaled into the
        // PNG, still carries the brush.
        stroke(100f)
        action(4)
        stroke(10f)
        val png = layerPng()
        assertEquals(0, Color.alpha(png.getPixel(80, 60)))
        assertEquals(255, Color.alpha(png.getPixel((80 + 60 * scale).toInt(), 60)))
    }

    @Test
    fun `emoji - a tap in the sheet adds the emoji to the layer`() {
        open(PickerFragment.STICKER)
        action(5)
        val sheet = shown<EmojiBSFragment>()
        tapItem(sheet.requireView().findViewById(R.id.rvEmoji), 0)
        assertFalse(sheet.isAdded)
        // The escape is one surrogate pair, a single emoji from the sheet's first item.
        assertEquals("\uD83D\uDE00", layer.findViewById<TextView>(R.id.tvPhotoEditorText).text.toString())
    }

    @Test
    fun `sticker - a tap in the sheet adds its image to the layer`() {
        open(PickerFragment.STICKER)
        action(6)
        val sheet = shown<StickerBSFragment>()
        tapItem(sheet.requireView().findViewById(R.id.rvEmoji), 0)
        assertFalse(sheet.isAdded)
        val image = (layer.findViewById<ImageView>(R.id.imgPhotoEditorImage).drawable as BitmapDrawable).bitmap
        assertEquals(Color.parseColor("#F44336"), image.getPixel(0, 0))
    }

    @Test
    fun `music - the picked mp3 replaces the sound in a new DCIM video, the player switches to it`() {
        makeSong(File(storage, "Music/song.mp3"))
        open(PickerFragment.MUSIC)
        action(7)
        pickFile("song.mp3")
        assertTrue(edit.childFragmentManager.fragments.none { it is PickerMusicFragment }) // the sheet is gone, not hidden
        val out = switchedVideo()
        // The audio stream is now mp3 while the video stays h264, so only the sound was replaced.
        assertEquals(listOf("mp3"), probe(out, "stream=codec_name", "a"))
        assertEquals(listOf("h264"), probe(out, "stream=codec_name"))
    }

    @Test
    fun `music - the sheet looks through the folders off the main thread`() {
        makeSong(File(storage, "Music/song.mp3"))
        val main = launchMain()
        val sheet = PickerMusicFragment(PickerMusicFragment.MUSIC)
        sheet.show(main.supportFragmentManager) {}
        main.supportFragmentManager.executePendingTransactions()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter is read right after the sheet is shown, so an empty list shows that the
        // folder scan had not finished on the main thread.
        assertEquals(0, list.adapter?.itemCount ?: 0) // the main thread went on before the folders were read
        // The scan later finds the one song.
        settle { list.adapter?.itemCount == 1 }
    }

    @Test
    fun `a recreated editor closes the file sheet and the load dialog, which nothing answers any more`() {
        makeSong(File(storage, "Music/song.mp3"))
        open(PickerFragment.MUSIC)
        action(7)
        pickFile("song.mp3")
        awaitDialog("已保存至相册...")
        // Reopens the music sheet, so that both it and the finished load dialog are present when
        // the activity is recreated.
        action(7)
        val activity = edit.requireActivity()
        activity.recreate()
        idle()
        // After recreate, Robolectric's shadow holds the controller of the new activity, and its
        // get() is the replacement instance.
        val again = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(activity), "controller").get()
        assertTrue(again !== activity)
        idle()
        val restored = (again.current as EditFragment).childFragmentManager.fragments
        // The restored fragment list doubles as the failure message.
        assertTrue(restored.toString(), restored.none { it is PickerMusicFragment || it is LoadDialog })
    }

    @Test
    fun `splice - the picked mp4 is joined on in a new DCIM video, the player switches to it`() {
        makeVideo(File(storage, "Movies/b.mp4"), seconds = 1)
        open(PickerFragment.SPLICE)
        action(8)
        pickFile("b.mp4")
        // The 2 s source plus the 1 s b.mp4 gives 3 s, within 0.2 s.
        assertEquals(3.0, duration(switchedVideo()), 0.2)
    }

    @Test
    fun `an ffmpeg error ends in Fail on the load dialog, the player keeps its video`() {
        // Text written into an mp3 file makes the ffmpeg job fail.
        File(storage, "Music/bad.mp3").apply { parentFile!!.mkdirs() }.writeText("not a song")
        open(PickerFragment.MUSIC)
        action(7)
        pickFile("bad.mp3")
        awaitDialog("Fail...")
        // Both the editor's path and the player stay on the source.
        assertEquals(video.path, edit.field<String>("path"))
        assertEquals(Uri.fromFile(video), edit.player.currentMediaItem!!.playbackProperties!!.uri)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `save - speed, filter, then the layer laid over, into DCIM, progress on the load dialog`() {
        open(PickerFragment.FILTER)
        // Speed 2 is set before any tool panel is opened, so all three steps apply in one save.
        root.findViewById<Slider>(R.id.slider).value = 2f
        action(1)
        tapItem(root.findViewById(R.id.recycler_view), 3)
        action(3)
        stroke(40f, layer.height / 4f) // black, the brush's own colour, above the middle
        // For example, a 320 x 240 layer gives scale 0.5 and y = 60, which lands on row 60 - 30 =
        // 30.
        val row = (60 - layer.height / 4f * scale).roundToInt() // that line in the 160 x 120 frame
        val states = mutableListOf<LoadState>()
        // observeForever records every state posted during the save, including the ones the dialog
        // has already moved past by the end.
        ViewModelProvider(edit)[EditViewModel::class.java].state.observeForever { states += it }
        root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
        awaitDialog("已保存至相册...")
        val dialog = edit.childFragmentManager.findFragmentByTag("clip") as LoadDialog
        // The last progress message stays on the dialog, so the layer step must come last.
        assertEquals("Layer...", dialog.requireView().findViewById<TextView>(R.id.progressMessageText).text.toString())
        val steps = states.filterIsInstance<LoadState.Loading>().map { it.message }.distinct()
        // Filter must appear before Layer among the distinct loading messages.
        assertTrue(steps.toString(), steps.indexOf("Filter...") in 0 until steps.indexOf("Layer..."))

        // The speed step writes temp.mp4 into the cache, and double speed halves the 2 s source to
        // 1 s.
        assertEquals(1.0, duration(File(app.cacheDir, "temp.mp4")), 0.25) // sped up first
        val saved = dcim.listFiles()!!.single { it.name.endsWith("_painted.mp4") }
        assertEquals(1.0, duration(saved), 0.25)
        val (before, after) = firstFrame(video) to firstFrame(saved)
        // On the stroke's row the saved frame is dark in every channel, while the source was
        // bright there in at least one, so the dark line comes from the layer.
        assertTrue(after.rgb(80, row).toString(), after.rgb(80, row).all { it < 60 }) // the stroke
        assertTrue(before.rgb(80, row).any { it > 200 })
        // At the centre, away from the stroke, the saved frame stays within 30 per channel of the
        // source even with the filter applied.
        assertNear(before.rgb(80, 60), after.rgb(80, 60), 30) // no layer there
    }
}
