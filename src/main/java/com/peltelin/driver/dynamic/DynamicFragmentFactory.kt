/*
 * cardId is read from the query only for a hierarchical url, since getQueryParameter throws on
 * opaque URIs such as mailto:. A url carrying cardId, even an empty one, gets the card fragment;
 * any other url goes whole to HybridFragment.
 */
package com.peltelin.driver.dynamic

import android.net.Uri
import androidx.fragment.app.Fragment
import com.didi.casper.core.fragment.CACasperFragment
import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.lorretro.libdynamic.DynamicConfig

/**
 * A dynamic page that names a Casper card (`cardId`, and optionally `defaultCardJson`, in its
 * query) shows as the Casper card screen; any other page shows in the web container fragment.
 */
class DynamicFragmentFactory : DynamicConfig.FragmentFactory {

    override fun createFragment(url: String): Fragment {
        val uri = Uri.parse(url)
        val cardId = if (uri.isHierarchical) uri.getQueryParameter("cardId") else null
        return if (cardId != null) {
            // defaultCardJson is null when the query lacks it.
            CACasperFragment.newInstance(cardId, uri.getQueryParameter("defaultCardJson"))
        } else {
            HybridFragment.newInstance(url)
        }
    }
}
