package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

// The page base class and the listeners of package fragment, under the names this package uses.
typealias PopupBannerItemFragment = com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
internal typealias ImageClickListener = com.peltelin.driver.home.banner.internal.fragment.PopupImageClickListener
internal typealias CloseClickListener = com.peltelin.driver.home.banner.internal.fragment.CloseClickListener
internal typealias FragmentHolder = com.peltelin.driver.home.banner.internal.fragment.PopupWebClickListener
