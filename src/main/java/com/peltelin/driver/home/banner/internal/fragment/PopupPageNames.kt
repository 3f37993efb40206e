package com.peltelin.driver.home.banner.internal.fragment

// The popup pages and their runnables, under the names this package uses for them.
internal typealias PopupImageFragment = com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupImageFragment
typealias PopupWebFragment = com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupWebViewFragment
internal typealias ReloadRunnable = com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.ReloadRunnable
internal typealias RetryRunnable = com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.RetryRunnable
