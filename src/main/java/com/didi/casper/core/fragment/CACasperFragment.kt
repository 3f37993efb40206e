/*
 * Shows one Casper card as a full page. onCreateView builds a navigation bar over a weighted card
 * container holding a progress bar, and onViewCreated launches the progress and the card request
 * side by side in the fragment's main scope. The card's commands come back through delegate, which
 * looks them up by name in bridge; the bridge classes act on navigationView, bridgeHandler,
 * pageContext and insets. Started activities are counted app-wide, and each change of side is
 * passed to the presenter. onDestroy unregisters that counting and cancels the scope.
 */
package com.didi.casper.core.fragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.core.render.CARenderEngineManager
import com.didi.casper.core.render.CARenderEngineProtocol
import com.didi.casper.core.util.CARenderErrorView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A full-page Casper card: a navigation bar over the card, which is fetched by cardId (or taken
 * from defaultCardJson when there is none) and rendered by the engine that it names.
 */
class CACasperFragment : Fragment() {

    companion object {
        /**
         * Argument keys; newInstance writes both, null values included.
         */
        private const val ARG_CARD_ID = "cardId"
        private const val ARG_DEFAULT_CARD_JSON = "defaultCardJson"

        @JvmStatic
        @JvmOverloads
        fun newInstance(cardId: String?, defaultCardJson: String? = null) = CACasperFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CARD_ID, cardId)
                putString(ARG_DEFAULT_CARD_JSON, defaultCardJson)
            }
        }
    }

    /** Renders the card and passes app background and foreground on to its engine. */
    class Presenter(private val fragment: CACasperFragment) {
        private var card: CACasperCardModel? = null
        /**
         * Kept after render so pause and resume reach the same engine instance.
         */
        private var engine: CARenderEngineProtocol? = null

        fun setData(card: CACasperCardModel?) {
            this.card = card
        }

        /** Sets the card's view, or a CARenderErrorView when it can't be rendered. */
        suspend fun render() {
            // Nothing happens until setData has been given a card.
            val card = card ?: return
            val context = fragment.requireContext()
            val manager = CARenderEngineManager(fragment.scope)
            engine = manager.engineFor(card)
            // A missing engine and a null render both end in the error view, so after this line
            // the card always has a view.
            card.view = engine?.let { manager.render(it, card, context, fragment.delegate) } ?: CARenderErrorView(context)
        }

        /** Ends the loading progress. */
        fun reset() {
            // Only cancels the progress coroutine; the progress bar itself is left as it is.
            fragment.progressJob?.cancel()
        }

        fun pause() {
            engine?.pause()
        }

        fun resume() {
            engine?.resume()
        }
    }

    /** The business's handler of the card's call, query, open and style commands. */
    interface BridgeHandler {
        fun handleCall(data: Map<String, Any?>?, callback: CAResponseCallback?)
        fun handleQuery(data: Map<String, Any?>?, callback: CAResponseCallback?)
        fun handleOpen(data: Map<String, Any?>?, callback: CAResponseCallback?)
        fun setStyle(style: String?)
    }

    /** Carries the page's result back to whoever opened it. */
    class PageContext {
        var callback: ((Map<String, Any?>?) -> Unit)? = null
    }

    fun interface CardParser {
        fun parse(json: JSONObject): CACasperCardModel?
    }

    /** A 44 dp title bar with a separator line under it. */
    class NavigationView(context: Context) : LinearLayout(context) {
        private val title = TextView(context)
        private val separator = View(context)

        init {
            orientation = VERTICAL
            title.gravity = android.view.Gravity.CENTER
            // The title is 44 dp tall: at a density of 3 that is 132 px.
            addView(title, LayoutParams(LayoutParams.MATCH_PARENT, (44 * resources.displayMetrics.density).toInt()))
            separator.setBackgroundColor(Color.LTGRAY)
            // The separator is 1 px, not 1 dp, at every density.
            addView(separator, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        }

        fun setTitleOptions(options: Map<String, Any?>?) {
            // A missing or non-string title clears the text.
            title.text = options?.get("title") as? String ?: ""
        }

        /** An unreadable colour leaves the bar as it is. */
        fun setNavigationBarBackgroundColor(color: String?) {
            runCatching { setBackgroundColor(Color.parseColor(color)) }
        }

        fun setSeparatorSingleLineHidden(hidden: Boolean) {
            separator.visibility = if (hidden) GONE else VISIBLE
        }
    }

    val presenter = Presenter(this)
    var progressBar: ProgressBar? = null
    var bridgeHandler: BridgeHandler? = null
    var pageContext: PageContext? = null
    var navigationView: NavigationView? = null
    /**
     * Filled by the root view's window insets listener and read by the getLayoutInfo bridge.
     */
    val insets = Rect()
    /**
     * Read from the SDK config on every access, never cached.
     */
    val commonParams: Map<String, Any?> get() = CACasperSDKEngine.getCACasperConfig().extensions
    /**
     * Parsed again on each read; a string that is not a JSON object throws JSONException.
     */
    val defaultCardJson: JSONObject? get() = arguments?.getString(ARG_DEFAULT_CARD_JSON)?.let { JSONObject(it) }
    var cardModel: CACasperCardModel? = null
    val cardParser: CardParser? = CardParser { CACasperCardModel.fromJson(it) }
    var cardContainer: FrameLayout? = null

    /** The page commands a card can send, by name. */
    val bridge: Map<String, (Map<String, Any?>?, CAResponseCallback?) -> Unit> = mapOf(
        "call" to CACasperFragmentHandleCallBridge(this),
        "query" to CACasperFragmentHandleQueryBridge(this),
        "open" to CACasperFragmentHandleOpenBridge(this),
        "callback" to CACasperFragmentPageCallbackBridge(this),
        "setNavigationBarHidden" to CACasperFragmentSetNavigationBarHiddenBridge(this),
        "setTitleOptions" to CACasperFragmentSetTitleOptionsBridge(this),
        "setNavigationBarBackgroundColor" to CACasperFragmentSetNavigationBarBackgroundColorBridge(this),
        "setSeparatorHidden" to CACasperFragmentSetSeparatorHiddenBridge(this),
        "getLayoutInfo" to CACasperFragmentGetLayoutInfoBridge(this),
        "setStyle" to CACasperFragmentSetStyleBridge(this),
    )
    /**
     * An unknown command name does nothing, and its callback is never answered.
     */
    internal val delegate = CACasperManagerDelegate { name, data, callback -> bridge[name]?.invoke(data, callback) }
    /**
     * Runs on the main thread; onDestroy cancels it, which ends every coroutine launched in it.
     */
    internal val scope = MainScope()
    internal var progressJob: Job? = null

    /** Counts the app's started activities and tells the presenter when the app changes side. */
    private val appState = object : Application.ActivityLifecycleCallbacks {
        // Number of the app's activities between onStart and onStop.
        var started = 0
        val block = CACasperFragmentAppStateChangedBlock(this@CACasperFragment)
        override fun onActivityStarted(activity: Activity) {
            // Fires on 0 to 1: the app came to the foreground.
            if (started++ == 0) block(true)
        }

        override fun onActivityStopped(activity: Activity) {
            // Fires on 1 to 0: the last started activity stopped.
            if (--started == 0) block(false)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callbacks see only starts made after registration, so an already started host is counted
        // here; left at 0, the host's stop would take the count to -1, and its next start would
        // find -1 instead of 0 and report nothing.
        if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) appState.started = 1
        // Registered on the Application, so every activity of the app is counted, not only the
        // host.
        requireActivity().application.registerActivityLifecycleCallbacks(appState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        navigationView = NavigationView(context)
        // The horizontal bar counts up to 500.
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 500 }
        cardContainer = FrameLayout(context).apply { addView(progressBar, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(navigationView)
            // Height 0 with weight 1 gives the card container all the height left under the
            // navigation bar.
            addView(cardContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            @Suppress("DEPRECATION")
            setOnApplyWindowInsetsListener { _, windowInsets ->
                insets.set(windowInsets.systemWindowInsetLeft, windowInsets.systemWindowInsetTop,
                    windowInsets.systemWindowInsetRight, windowInsets.systemWindowInsetBottom)
                // The insets are passed on unconsumed, so the children still receive them.
                windowInsets
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Progress and card request run side by side on the main thread; neither waits for the
        // other.
        progressJob = scope.launch { beginProgress(this@CACasperFragment) }
        // A missing cardId argument is passed on as null.
        scope.launch { requestCardInfoAndRender(this@CACasperFragment, arguments?.getString(ARG_CARD_ID)) }
    }

    override fun onDestroy() {
        // Stops the app-wide callbacks from reaching this destroyed fragment.
        requireActivity().application.unregisterActivityLifecycleCallbacks(appState)
        scope.cancel()
        super.onDestroy()
    }

    /** Puts a CARenderErrorView in place of the card. */
    fun showError() {
        progressJob?.cancel()
        progressBar?.visibility = View.GONE
        // Clears the progress bar and any card view out of the container before the error view
        // fills it.
        cardContainer?.removeAllViews()
        cardContainer?.addView(CARenderErrorView(requireContext()), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }
}
