package com.dalmefen.phoenix.run

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.StandInRunner
import backend.BackendStandIn
import backend.SignedInUser
import stubs.firebase.RemoteConfigStandIn
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric as a user starts it: the launcher activity of the manifest, with
 * the application class the manifest names, or the activity that takes the deep link given as
 * `-Ddeeplink=<url>`. Runs the main looper, writes a PNG of the screen to target/start/screen.png and
 * the visible texts to target/start/texts.txt. Run it with `bash start.sh [deeplink]` (README).
 */
@RunWith(StandInRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The outside services: Remote Config values (the app's defaults, or -Dstubs.remoteconfig)
        // and the backend stand-in on this machine (seeded from -Dstubs.backend, a JSON file).
        RemoteConfigStandIn.serve(context)
        val backend = BackendStandIn.start(System.getProperty("stubs.backend")?.let { java.io.File(it).readText() } ?: "{}")
            .useAsAppBackend()
        // -Dstubs.user=<email>: starts signed in with a passcode, so the start-up checks run against the backend.
        System.getProperty("stubs.user")?.let { SignedInUser.enter(context as com.dalmefen.phoenix.PhoenixApplication, it) }
        val deepLink = System.getProperty("deeplink").orEmpty()
        val intent = if (deepLink.isEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)
        }
        val info = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()
            ?: error("no activity of the manifest takes $intent")
        intent.setClassName(context, info.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<out Activity>
        var activity: Activity = Robolectric.buildActivity(type, intent).setup().get()
        val waitMs = (System.getProperty("wait.ms") ?: "3000").toLong()
        repeat((waitMs / 100).toInt()) {
            // Background work (fetches, the stand-ins' servers) runs in real time.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Follow the activities the program starts itself (the splash hands over to the host).
            val next = shadowOf(activity).peekNextStartedActivity()
            if (next != null && next.component != null) {
                shadowOf(activity).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                val nextType = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(nextType, next).setup().get()
            }
        }
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "texts.txt").writeText(
            "activity: ${activity.javaClass.name}\n" + texts.joinToString("\n") + "\n"
        )
        backend.close()
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.rootSemanticsNode, texts)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun collectSemantics(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) texts += it.text }
        node.children.forEach { collectSemantics(it, texts) }
    }
}
