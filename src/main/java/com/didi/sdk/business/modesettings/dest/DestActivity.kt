/*
 * Destination-mode settings screen. On creation it tracks the page view and hands itself to a
 * DestPresenter as both context and view. It then fills the route-plan list with the first plan
 * preselected and shows a notice unless a stored flag says not to. The notice's checkbox is added
 * when the dialog's view is built. The checkbox writes into a shared Boolean holder, which
 * ChooseDestListener reads along with a storage writer backed by the same preference file. The
 * presenter reports back through updateUI and dismissDialog, and activity results are forwarded to
 * it.
 */
package com.didi.sdk.business.modesettings.dest

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider
import com.didi.sdk.business.modesettings.ModeSettingsConstants
import com.didi.sdk.business.modesettings.ModeSettingsOmegaUtil
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.modesettings.model.RealItems
import com.didi.sdk.business.view.BaseRawActivity
import kotlin.jvm.internal.Ref

/**
 * The destination-mode settings page: the route-plan options, the picked destination and, until
 * the driver ticks "don't remind", a notice on entry.
 */
class DestActivity : BaseRawActivity(), DestView {

    /**
     * Assigned in onCreate before anything is forwarded to it; onActivityResult dereferences it,
     * so it must be set first.
     */
    lateinit var presenter: DestPresenter
    /**
     * Last place the presenter reported; null until updateUI runs.
     */
    var poi: MapServiceProvider.Poi? = null
    /**
     * Kept so dismissDialog can close the notice; reset to null afterwards, so a second dismiss
     * does nothing.
     */
    private var dialog: InterceptDialogWithCheckBox? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mode_dest)
        ModeSettingsConstants.adjustStatusBarStyle(this)
        ModeSettingsOmegaUtil.trackPageShown(ModeSettingsOmegaUtil.PAGE_TYPE_MODE_SETTINGS)
        presenter = DestPresenter(this, this)
        // Null because this page starts without a listen-mode response.
        presenter.initView(null)
        val plans = resources.getStringArray(R.array.mode_dest_route_plans)
        findViewById<RecyclerView>(R.id.destRoutePlanList).run {
            layoutManager = LinearLayoutManager(this@DestActivity)
            // Only index 0 gets selected = 1, e.g. plans [A, B, C] become selected 1, 0, 0.
            adapter = DestAdapter(plans.mapIndexed { i, title -> RealItems.IsDirect(if (i == 0) 1 else 0, title) })
        }
        val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // The flag defaults to false, so the notice appears on every entry until true is stored
        // under KEY_NO_REMIND.
        if (!prefs.getBoolean(KEY_NO_REMIND, false)) {
            // The storage writes each key into the same preference file with apply, which saves
            // asynchronously.
            showNoRemindDialog(StorageServiceProvider.Storage { key, value -> prefs.edit().putBoolean(key, value).apply() })
        }
    }

    private fun showNoRemindDialog(storage: StorageServiceProvider.Storage) {
        // A mutable holder, so the checkbox listener and ChooseDestListener share one value after
        // this method returns.
        val noRemind = Ref.BooleanRef()
        val info = DialogServiceProvider.DialogInfo.Builder()
            .title(getString(R.string.mode_dest_notice_title))
            .addButton(DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                .setButtonType(2).setText(getString(R.string.i_know)).setHighlight(true).build())
            .build()
        dialog = InterceptDialogWithCheckBox(info).apply {
            setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
                override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                    // Inserting at the button container's index puts the checkbox directly above
                    // the buttons.
                    val root = dialog.requireView() as ViewGroup
                    root.addView(CheckBox(root.context).apply {
                        id = R.id.destNoRemind
                        setText(R.string.mode_dest_no_remind)
                        setOnCheckedChangeListener { _, checked -> noRemind.element = checked }
                    }, root.indexOfChild(dialog.getButtonContainer()))
                }
            })
            setClickListener(ChooseDestListener(this@DestActivity, storage, noRemind), null)
        }
        // commitAllowingStateLoss keeps the commit from throwing if the activity's state has
        // already been saved.
        supportFragmentManager.beginTransaction().add(dialog!!, "dest_notice").commitAllowingStateLoss()
    }

    override fun dismissDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    override fun updateUI(poi: MapServiceProvider.Poi) {
        this.poi = poi
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter sees the result after the base class has handled it.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Undoes the status bar style set in onCreate before the base teardown runs.
        ModeSettingsConstants.restoreStatusBarStyle(this)
        super.onDestroy()
    }

    companion object {
        const val PREFS = "mode_settings"
        const val KEY_NO_REMIND = "dest_no_remind"
    }
}
