/*
 * Robolectric tests that drive the driver app's permission flows, key-value storage and assorted
 * foundation helpers against shadowed Android services. The permission tests build a
 * FragmentActivity and send a request through PermissionService or a checker singleton. They then
 * find the dialog fragment under AbsPermission.DIALOG_TAG, press its buttons and record the
 * outcomes in a Cb list. Work posted to the paused main looper runs only when idle() flushes it,
 * and work that crosses a worker thread is polled with idleUntil. Some tests change process-wide
 * state, such as granted permissions, the location switch, toggles or applicationInfo flags, and
 * each test sets what it needs itself.
 */
package com.peltelin.driver

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.sdk.foundation.net.apollo.NetIDCApollo
import com.didi.sdk.foundation.net.apollo.NetReqParamsControlApollo
import com.didi.sdk.foundation.omega.OmegaParamFilter
import com.didi.sdk.foundation.permission.model.*
import com.didi.sdk.foundation.storage.*
import com.didi.sdk.foundation.tools.*
import com.didi.sdk.tools.utils.*
import com.didi.sdk.tools.utils.hundredtenkdqhapn.AlarmScheduler
import com.didi.sdk.tools.utils.span.CenteredTextSpan
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.loading.*
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/** Part E: permissions, key-value storage and the foundation tools. */
@RunWith(RobolectricTestRunner::class)
class PartETest {

    /**
     * Read on each access, so every test gets the application of its own Robolectric environment
     * rather than one cached from an earlier test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Records outcomes in arrival order, so a test can assert which outcome came, in what order,
     * and that none came early (an empty list).
     */
    private class Cb : PermissionServiceProvider.RequestCallback {
        val events = mutableListOf<String>()
        override fun onPermissionGranted(permission: Permission) { events += "granted" }
        override fun onPermissionDenied(permission: Permission) { events += "denied" }
    }

    /**
     * Runs every task already queued on the main looper; in paused looper mode, posted work stays
     * queued until this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** For work that passes through a worker thread. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls at most 200 times, with about two seconds of sleep in all; on timeout it returns
        // without failing, so the assertion that follows reports the failure.
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * setup() drives the activity through create, start and resume, so fragments can be committed
     * onto it and dialogs shown.
     */
    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Idles first because dialog fragments are committed asynchronously; if no fragment holds the
     * tag, the cast throws and the test fails there.
     */
    private fun dialog(activity: FragmentActivity): KfDialogFragment {
        idle()
        return activity.supportFragmentManager.findFragmentByTag(AbsPermission.DIALOG_TAG) as KfDialogFragment
    }

    /**
     * requireView throws if the dialog has no view, so callers must already have shown a dialog.
     */
    private fun title(activity: FragmentActivity) =
        dialog(activity).requireView().findViewById<TextView>(R.id.kf_dialog_title).text.toString()

    /** 0 the negative button, 1 the positive one. */
    private fun press(activity: FragmentActivity, button: Int) {
        // Dialog buttons drop a second click within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        // The !! makes a missing button container fail the test; the child index follows the order
        // the doc comment gives.
        dialog(activity).getButtonContainer()!!.getChildAt(button).performClick()
        // The click's effects, such as dismissing or starting an activity, are posted, so they are
        // flushed before the caller asserts.
        idle()
    }

    /**
     * nextStartedActivity consumes the intent it returns, so a second call looks at the next
     * launch, not the same one again.
     */
    private fun settingsOpened(activity: FragmentActivity) =
        shadowOf(activity).nextStartedActivity?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS

    /**
     * Sets the global location switch on the shadow LocationManager, which the location checker
     * reads.
     */
    private fun setLocationSwitch(on: Boolean) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(on)

    /**
     * Follows the request path through PermissionService, where the callback hears nothing while
     * the settings dialog is up, then calls the checker directly to fire each outcome.
     */
    @Test
    fun cameraPermission() {
        val act = activity()
        val camera = PermissionService.getInstance().cameraPermission as CameraPermission
        val permission = camera.onFaceVerify
        val cb = Cb()
        // Explanation, Android asked, denial: the settings dialog.
        PermissionService.getInstance().handlePermissionRequest(act, permission, cb)
        assertEquals("相机权限使用说明", title(act))
        // single() also proves that only the camera permission was requested from the system.
        assertEquals(Manifest.permission.CAMERA, shadowOf(act).lastRequestedPermission.requestedPermissions.single())
        // The denial goes back through the service, matched by request code, as an activity's
        // result callback would deliver it.
        PermissionService.getInstance().onRequestPermissionsResult(permission.requestCode, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("相机权限未开启", title(act))
        // The system denial has turned into the settings dialog, but the callback has not yet been
        // told anything.
        assertTrue(cb.events.isEmpty())
        press(act, 1)
        assertTrue(settingsOpened(act))

        // Called directly on the checker, a denial followed by the negative button reports
        // "denied"; a later grant then adds "granted".
        camera.handlePermissionDenied(act, cb, permission)
        press(act, 0)
        camera.handlePermissionGranted(act, cb, permission)
        assertEquals(listOf("denied", "granted"), cb.events)
    }

    @Test
    fun grantedPermissionIsReportedWithoutAsking() {
        // The permission is granted before the activity exists, so the checker finds it already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val act = activity()
        val cb = Cb()
        PermissionService.getInstance().handlePermissionRequest(act, CameraPermission.get().onScanCode, cb)
        // The grant is posted rather than called at once, so the list stays empty until the looper
        // idles.
        assertTrue(cb.events.isEmpty())
        idle()
        assertEquals(listOf("granted"), cb.events)
        // No system permission request was made at all.
        assertNull(shadowOf(act).lastRequestedPermission)
    }

    @Test
    fun storagePermission() {
        val act = activity()
        val sdCard = PermissionService.getInstance().sdCardPermission as SdCardPermission
        val cb = Cb()
        // Called directly, a denial tells the callback at once and shows the settings dialog as
        // well.
        sdCard.handlePermissionDenied(act, cb, sdCard.onScanQrCode)
        assertEquals(listOf("denied"), cb.events)
        assertEquals("存储权限未开启", title(act))
        press(act, 1)
        assertTrue(settingsOpened(act))
        // A different permission model of the same checker still reports to the same callback.
        sdCard.handlePermissionGranted(act, cb, sdCard.onH5TakePic)
        assertEquals(listOf("denied", "granted"), cb.events)

        // A deferred denial without an activity only tells the callback.
        HandlePermissionDeniedTask(sdCard, null, sdCard.onH5TakePic, cb).run()
        assertEquals(listOf("denied", "granted", "denied"), cb.events)
    }

    @Test
    fun phoneInfoPermission() {
        val act = activity()
        val phone = PhoneInfoPermission.get()
        val permission = PermissionService.getInstance().phoneInfoPermission.onH5Take
        // The permission model's desc holds the manifest permission name.
        assertEquals(Manifest.permission.READ_PHONE_STATE, permission.desc)
        // Shows only the explanation dialog and makes no system request.
        phone.performShowPermissionRequestDesc(act, permission)
        assertEquals("设备权限使用说明", title(act))
        val cb = Cb()
        // A grant closes the explanation; a denial asks the driver to open the settings.
        phone.handlePermissionGranted(act, cb, permission)
        // The dismiss is committed asynchronously, so the fragment is gone only after idling.
        idle()
        assertNull(act.supportFragmentManager.findFragmentByTag(AbsPermission.DIALOG_TAG))
        assertEquals(listOf("granted"), cb.events)
        phone.handlePermissionDenied(act, cb, permission)
        // The settings dialog title here comes from a string resource rather than a literal.
        assertEquals(app.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title), title(act))
        assertEquals(listOf("granted", "denied"), cb.events)
    }

    @Test
    fun locationPermissionAndSwitch() {
        // The runtime permission is held but the switch is off, so the flow reaches the
        // location-service dialog instead of a system request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setLocationSwitch(false)
        val act = activity()
        val cb = Cb()
        val permission = LocationHomePermission()
        // getChecker maps the model to the shared LocationPermission singleton; === checks
        // identity, not equality.
        assertTrue(PermissionService.getInstance().getChecker(permission) === LocationPermission.get())
        PermissionService.getInstance().handlePermissionRequest(act, permission, cb)
        // The switch check goes through a worker thread, so a single idle() is not enough.
        idleUntil { act.supportFragmentManager.findFragmentByTag(AbsPermission.DIALOG_TAG) != null }
        assertEquals("定位服务未开启", title(act))
        // go_open opens the location settings; once the switch is on, the request ends granted.
        press(act, 1)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(act).nextStartedActivity.action)
        // Opening the location settings does not end the request, which waits for the switch.
        assertTrue(cb.events.isEmpty())
        setLocationSwitch(true)
        // "granted" arrives only after the switch is turned on and a later check sees it.
        idleUntil { cb.events.isNotEmpty() }
        assertEquals(listOf("granted"), cb.events)
    }

    @Test
    fun locationSwitchDeniedByDriver() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        setLocationSwitch(false)
        val act = activity()
        val cb = Cb()
        LocationPermission.get().handlePermissionRequest(act, LocationHomePermission(), cb)
        idleUntil { act.supportFragmentManager.findFragmentByTag(AbsPermission.DIALOG_TAG) != null }
        // The negative button of the location-service dialog ends the request as "denied".
        press(act, 0)
        assertEquals(listOf("denied"), cb.events)
    }

    @Test
    fun locationToggleStateQuery() {
        val seen = mutableListOf<String>()
        val callback = object : LocationPermission.SwitchStateCheckCallback {
            override fun onSwitchOn(permission: Permission) { seen += "on" }
            override fun onGpsOnly(permission: Permission) { seen += "gps" }
            override fun onNetworkOnly(permission: Permission) { seen += "network" }
            override fun onSwitchOff(permission: Permission) { seen += "off" }
            override fun onEnabled(permission: Permission) { seen += "enabled" }
        }
        setLocationSwitch(true)
        val query = LocationPermissionQueryToggleState(callback, LocationHomePermission())
        // invoke posts its callback, so nothing is recorded until the looper idles.
        query.invoke()
        assertTrue(seen.isEmpty())
        idle()
        setLocationSwitch(false)
        query.invoke()
        idle()
        // One callback per invoke, matching the switch at the time of the call: on gives "enabled"
        // (not "on"), off gives "off".
        assertEquals(listOf("enabled", "off"), seen)
    }

    @Test
    fun recordPermission() {
        val act = activity()
        val record = RecordPermission.get()
        val cb = Cb()
        // Clears the log so the later suffix searches only see this test's output.
        ShadowLog.clear()
        record.handlePermissionDenied(act, cb, RecordStartPermission())
        idle()
        assertEquals(listOf("denied"), cb.events)
        // The record checker commits its dialog under its own tag, not AbsPermission.DIALOG_TAG.
        assertNotNull(act.supportFragmentManager.findFragmentByTag("record_permission"))
        // The helper's log line for this denial is matched by its suffix only.
        assertTrue(ShadowLog.getLogsForTag("AudioRecordHelper").any { it.msg.endsWith("type=12 code=2") })
        val prefs = app.getSharedPreferences(UiThreadHelper.PREFS, Context.MODE_PRIVATE)
        // The denial writes 180000 under record.cacheKey() in the UiThreadHelper.PREFS file; the
        // default of 0 means an absent key fails the check.
        assertEquals(180000L, prefs.getLong(record.cacheKey(), 0))
        // go_open: the full-screen notice shows and the settings open; its button closes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Flushes the posted work of the click, including the notice and the settings launch.
        idle()
        assertTrue(ShadowLog.getLogsForTag("AudioRecordHelper").any { it.msg.endsWith("type=12 code=4") })
        assertTrue(record.denyFullDialog!!.isShowing)
        assertTrue(settingsOpened(act))
        // RecordDenyCancelTask is the notice's close action, run directly instead of through a
        // click.
        RecordDenyCancelTask(record).run()
        assertFalse(record.denyFullDialog!!.isShowing)
    }

    @Test
    fun recordGrantClosesTheDialogOfTheDenial() {
        val act = activity()
        val record = RecordPermission.get()
        val permission = RecordStartPermission()
        record.handlePermissionDenied(act, Cb(), permission)
        idle()
        // dialogMap keeps a reference per request code; the two !! fail the test if nothing was
        // stored or the reference is empty.
        val shown = record.dialogMap()[permission.requestCode]!!.get()!!
        // Granting at the shadow level lets handlePermission find the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val events = mutableListOf<String>()
        record.handlePermission(act, permission, object : PermissionServiceProvider.Callback {
            override fun onGranted(permission: Permission) { events += "granted" }
            override fun onDenied(permission: Permission) { events += "denied" }
        })
        idle()
        assertEquals(listOf("granted"), events)
        // Either removal is still in progress or the fragment is detached; both show the grant
        // closed the denial dialog.
        assertTrue(shown.isRemoving || !shown.isAdded)
    }

    @Test
    fun keyValueStorage() {
        // The launcher has initialised the factories.
        assertTrue(KVStorageFactory().create("a") is SharedPreferencesStorage)
        // With the toggle on, the factory returns MmkvStorage; it is turned off at once so later
        // create calls in the process get the default again, while the instance already made keeps
        // its type.
        Apollo.setToggle("kfdriver_storage_switch_to_mmkv", true, null)
        val mmkv = KVStorageFactory().create("m") as MmkvStorage
        Apollo.setToggle("kfdriver_storage_switch_to_mmkv", false, null)
        mmkv.putString("k", "v")
        mmkv.commit(null)
        // A new instance from MMKVStorageFactory under the same name reads the committed value, so
        // the write reached storage and not just one object.
        assertEquals("v", (MMKVStorageFactory().create("m") as MmkvStorage).getString("k", null))
    }

    @Test
    fun storageCommitWithCallback() {
        val prefs = app.getSharedPreferences("commit", Context.MODE_PRIVATE)
        val results = mutableListOf<Boolean>()
        val editor = prefs.edit().putInt("n", 3)
        // The commit runs on a background thread, and join() waits until the write and the posting
        // of the callback are done.
        Thread { SharedPreferencesStorageCommit(editor, object : KVStorage.Callback {
            override fun done(result: Boolean) { results += result }
        }).invoke() }.apply { start(); join() }
        assertEquals(3, prefs.getInt("n", 0))
        // The value is written, but the callback is posted to the main looper and has not run yet.
        assertTrue(results.isEmpty())
        idle()
        assertEquals(listOf(true), results)
    }

    @Test
    fun localBroadcasts() {
        val received = mutableListOf<Int>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent.getIntExtra("n", 0) }
        }
        // One receiver for two actions; unregistering it later stops the "x" broadcast from
        // arriving.
        BroadcastUtils.registerReceiver(receiver, "x", "y")
        // The lambda fills the intent before it is sent, here with n=7.
        BroadcastUtils.sendBroadcast("y") { it.putExtra("n", 7) }
        idle()
        BroadcastUtils.unregisterReceiver(receiver)
        BroadcastUtils.sendBroadcast("x") { it }
        idle()
        // Only the broadcast sent before unregistering was delivered.
        assertEquals(listOf(7), received)
    }

    @Test
    fun notifications() {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(5, Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info).build())
        assertEquals(1, shadowOf(manager).allNotifications.size)
        // NotificationUtil.cancel reaches the same system NotificationManager the test posted
        // through.
        NotificationUtil.cancel(5)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    /**
     * Counts initialiser runs, to show that a shared ViewModel is created once.
     */
    class Counter : ViewModel() { var inits = 0 }

    @Test
    fun viewModelGetters() {
        val act = activity()
        // The init lambda runs only when the instance is created, so the second call without one
        // returns the same object and inits stays 1.
        val shared = act.getViewModel(Counter::class.java) { it.inits++ }
        assertTrue(shared === act.getViewModel(Counter::class.java))
        assertEquals(1, shared.inits)
        val fragment = androidx.fragment.app.Fragment()
        act.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        // getViewModel on a fragment uses the activity's scope, while getSelfViewModel uses the
        // fragment's own store and yields a new instance.
        assertTrue(fragment.getViewModel(Counter::class.java) === shared)
        assertTrue(fragment.getSelfViewModel(Counter::class.java) !== shared)
    }

    @Test
    fun netRemoteConfig() {
        // With no remote config present, the IDC check is off and both config reads give null.
        assertFalse(NetIDCApollo.isAllow())
        assertNull(NetReqParamsControlApollo().getApolloConfig())
        assertNull(NetReqParamsControlApollo().getLocalGlobalConfig(android.net.Uri.parse("https://a/b")))
    }

    private class Tracker : OmegaParamFilter() {
        /**
         * Wraps initOmega so the test can start tracking with the current application.
         */
        fun start() = initOmega(RuntimeEnvironment.getApplication())
    }

    @Test
    fun trackingFiltersReservedParam() {
        ShadowLog.clear()
        val tracker = Tracker()
        tracker.start()
        // Clearing FLAG_DEBUGGABLE selects the release behaviour, where the reserved key is
        // dropped silently.
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        val params = mutableMapOf<String, Any>("s_app_name" to 1, "k" to 2)
        tracker.trackEvent("e", "", params)
        // The caller's map is changed in place: s_app_name is removed and other keys stay.
        assertEquals(mapOf("k" to 2), params)
        val line = ShadowLog.getLogsForTag(OmegaSDK.TAG).single().msg
        // The tracking log line starts with the package and event name and carries company_id; the
        // line is also the failure message.
        assertTrue(line, line.startsWith("com.example.driver.fictitious e") && line.contains("company_id="))
        // A debuggable build fails the event instead.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // runCatching keeps the thrown exception so its type can be checked.
        val error = runCatching { tracker.trackRealtimeEvent("r", "", mutableMapOf<String, Any>("s_app_name" to 1)) }
        assertTrue(error.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun webViewTeardown() {
        val parent = FrameLayout(app)
        val webView = WebView(app)
        parent.addView(webView)
        // Teardown removes the view from its parent, loads a javascript: URL and returns true.
        assertTrue(WebViewUtils.destroyWebView(webView))
        assertEquals(0, parent.childCount)
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:"))
        // A null WebView is rejected with false.
        assertFalse(WebViewUtils.destroyWebView(null))
        assertTrue(WebViewUtils.destroyFusionWebView(com.didi.onehybrid.container.FusionWebView(app)))
    }

    @Test
    fun messageAudio() {
        // The base URL is built from the driver.server system property plus the API path.
        assertEquals(System.getProperty("driver.server") + "/biz-api/v1/driver/", SpiDepsApi.getApiV1DriverUrl())
        val listener = object : com.didi.sdk.business.api.TTServiceProvider.Listener {}
        val first = SpiDepsApi.playTtsFromDmc(byteArrayOf(1, 2), 0, listener, "m1", null)
        val second = SpiDepsApi.playTtsFromTrip(byteArrayOf(1, 2), 0, listener, "m2", null)
        // Each play returns its own handle, and cancelTtsTask takes one of them.
        assertNotEquals(first, second)
        SpiDepsApi.cancelTtsTask(first)
    }

    @Test
    fun executorsAndUiThread() {
        val latch = CountDownLatch(1)
        var ran = false
        // The outer task runs on a worker and only posts the UI work, so the latch proves the
        // worker ran while ran is still false.
        ThreadUtils.execute { ThreadUtils.runOnUiThread { ran = true }; latch.countDown() }
        // Bounded at five seconds, so a stuck executor fails instead of hanging.
        assertTrue(latch.await(5, SECONDS))
        assertFalse(ran)
        // The UI runnable runs only once the main looper is flushed.
        idle()
        assertTrue(ran)
    }

    @Test
    fun textStyling() {
        // The extensions chain on the same SpannableString: bold on [0, 2) and a centred span on
        // [2, 3), built with 20f.
        val text = SpannableString("abc").applyBoldStyle(0, 2).applyVerticalCenterAlignStyle(2, 3, 20f)
        assertEquals(1, text.getSpans(0, 3, StyleSpan::class.java).size)
        assertEquals(1, text.getSpans(0, 3, CenteredTextSpan::class.java).size)
        // Null and empty strings both count as empty, and a one-character string does not.
        assertTrue(null.isNullOrEmpty() && "".isNullOrEmpty() && !"a".isNullOrEmpty())
    }

    @Test
    fun screenMetrics() {
        assertEquals(app.resources.displayMetrics.widthPixels, ScreenUtil.getWindowWidth(app))
        assertEquals(app.resources.displayMetrics.heightPixels, ScreenUtil.getWindowHeight(app))
        // The status bar height must be positive even under Robolectric.
        assertTrue(ScreenUtil.getStatusBarHeight() > 0)
    }

    @Test
    fun alarmScheduling() {
        val manager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = PendingIntent.getBroadcast(app, 0, Intent("alarm"), PendingIntent.FLAG_IMMUTABLE)
        AlarmScheduler.scheduleElapsed(app, 5000, intent)
        // A second schedule with the same PendingIntent replaces the first alarm, so only one
        // remains.
        AlarmScheduler.scheduleElapsed(app, 6000, intent)
        assertEquals(1, shadowOf(manager).scheduledAlarms.size)
        // Alarms use elapsed real time and wake the device.
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, shadowOf(manager).nextScheduledAlarm!!.type)
        AlarmScheduler.cancel(app, intent)
        assertNull(shadowOf(manager).nextScheduledAlarm)
    }

    /**
     * In-memory flag storage, so the test reads whatever GreyStyleManager writes back.
     */
    private class FlagStorage(var grey: Boolean) : GreyStyleFlagStorage {
        override fun isGreyStyle() = grey
        override fun setGreyStyle(isGreyStyle: Boolean) { grey = isGreyStyle }
    }

    @Test
    fun greyStyle() {
        val storage = FlagStorage(true)
        val request = object : GreyStyleFlagRequest {
            // Answers synchronously with no grey style, so init has already cleared the stored
            // flag by the time it returns.
            override fun request(callback: GreyStyleFlagRequest.Callback) = callback.onNoNeedApplyGreyStyle()
        }
        // The list names FragmentActivity, which then gets a hardware layer on its decor view; a
        // plain Activity, not in the list, keeps none.
        GreyStyleManager.init(app, request, storage, listOf(FragmentActivity::class.java.name))
        assertFalse(storage.grey)
        assertEquals(View.LAYER_TYPE_HARDWARE, activity().window.decorView.layerType)
        assertEquals(View.LAYER_TYPE_NONE, Robolectric.buildActivity(android.app.Activity::class.java).setup().get().window.decorView.layerType)
    }

    @Test
    fun loadingDialogFactory() {
        val act = activity()
        // Without dimming, the factory makes a KfLoadingDialog with FLAG_DIM_BEHIND clear and
        // back-cancel off.
        DefaultKfLoadingDialogFactory().create(act, false).show()
        val plain = ShadowDialog.getLatestDialog()
        assertTrue(plain is KfLoadingDialog)
        assertEquals(0, plain.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        assertFalse(shadowOf(plain).isCancelable)
        // Passing true sets FLAG_DIM_BEHIND on the dialog window.
        DefaultKfLoadingDialogFactory().create(act, true).show()
        assertNotEquals(0, ShadowDialog.getLatestDialog().window!!.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
