/*
 * The contract the sub-passenger presenter drives. It takes its presenter back through
 * setPresenter, and then sets visibility, the title text and the layout type.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter

interface ISubPassengerInfoView {
    fun setPresenter(presenter: SubPassengerInfoPresenter)

    /**
     * SubPassengerInfoView assigns this directly to View.visibility, so callers pass the View
     * visibility constants.
     */
    fun setViewVisible(visibility: Int)

    fun setSubPsgTitleInfo(title: String)

    fun setViewType(type: ViewType)
}
