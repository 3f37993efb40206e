/*
 * Pauses the fragment's presenter when the app goes to the background and resumes it on return,
 * ignoring changes while the fragment is detached or hidden.
 */
package com.didi.casper.core.fragment

/**
 * FileName: CACasperFragmentAppStateChangedBlock
 * Description：应用前后台切换回调
 */
class CACasperFragmentAppStateChangedBlock(
    private val fragment: CACasperFragment,
) : (Boolean) -> Unit {
    override fun invoke(isForeground: Boolean) {
        //仅在 fragment 未 detach 且未隐藏时处理
        if (!fragment.isDetached && !fragment.isHidden) {
            if (!isForeground) {
                fragment.presenter.pause()
            } else {
                fragment.presenter.resume()
            }
        }
    }
}
