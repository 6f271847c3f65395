package com.calnobex.painted

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app (README: mvn test -Dtest=StartApp), not a test: the backend
 * stand-in on this machine (AppTest), then LaunchActivity as a phone starts it, twice: the first
 * launch goes on to the guide, the next one to the main screen. Each screen reached is saved as a
 * picture under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        // The first run goes on to the guide and the second to the main screen. The "launch1" and
        // "launch2" prefixes keep the two runs' pictures from overwriting each other.
        repeat(2) { launch -> follow(Intent(app, LaunchActivity::class.java), "launch${launch + 1}") }
    }

    /** Starts the activity, lets it run, saves its screen, and follows the activity it starts next. */
    private fun follow(intent: Intent, name: String) {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Moves the main looper's clock 3 s ahead, so that work posted with a delay up to that
        // long runs before the picture is taken and before the next-started check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        save(activity, "$name-${activity.javaClass.simpleName}")
        // The chain ends when the activity started nothing. Reading nextStartedActivity consumes
        // the intent, so each one is followed once.
        shadowOf(app).nextStartedActivity?.let { follow(it, name) }
    }

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // createBitmap throws on a zero size, which a window that was never laid out would give.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }
}
