/*
 * Picks the title text size that SubPassengerInfoView.setViewType applies.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo

/**
 * Layout of the sub-passenger bar: on the navigation page, or on the normal serving page.
 */
enum class ViewType {
    NAV_VIEW,
    NOMAl_VIEW
}
