/*
 * Launches the app's launcher activity once under Robolectric with native graphics, so drawing
 * produces real pixels. The test builds the intent, takes the activity to the resumed state,
 * drains the main looper, then forces a 1080×1920 px layout before dumping the view tree and
 * drawing. main runs the test through JUnitCore and turns its result into the process exit status.
 */
package com.peltelin.driver

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.home.main.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: runs the app in Robolectric, its host. Robolectric creates the Application
 * that the manifest names; this launches the launcher activity (with the deep link of the system
 * property start.link as the intent's data, if set), prints each visible view's id and text, and
 * writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // An empty property counts as unset, so the plain launcher intent is used.
        System.getProperty("start.link")?.takeIf { it.isNotEmpty() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        // setup takes the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Work posted during startup runs before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The decor view is measured and laid out explicitly at a fixed 1080×1920 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        print(root, 0)
        try {
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: target/screen.png")
        } catch (e: Throwable) {
            println("screen: not drawn ($e)")
        }
    }

    private fun print(view: View, depth: Int) {
        // An invisible or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id == View.NO_ID) "" else
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // A view without an id or text prints no line, but its children are still walked one level
        // deeper.
        if (id.isNotEmpty() || text.isNotEmpty()) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            // Exits with 1 if the test failed, after printing each failure's trace.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
