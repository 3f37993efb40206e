package com.peltelin.driver.dynamic

import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.lorretro.libdynamic.DynamicConfig

/**
 * A dynamic page shows in the web container fragment.
 */
class DynamicFragmentFactory : DynamicConfig.FragmentFactory {

    override fun createFragment(url: String): Fragment = HybridFragment.newInstance(url)
}
