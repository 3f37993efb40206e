/*
 * Loads a card's JSON, from the repository when the id is valid or from the fragment's default
 * otherwise, adds the common params and language as its query, parses it and hands the model to
 * the presenter to render. Only a view that is not a render-error view replaces the container's
 * content; a missing JSON or view shows the error state.
 */
package com.didi.casper.core.fragment

import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.base.protocol.CasperLog
import com.didi.casper.core.base.util.CAUtil
import com.didi.casper.core.business.CACasperCardRepository
import com.didi.casper.core.util.CARenderErrorView
import org.json.JSONObject

/**
 * 请求卡片信息数据并渲染
 */
internal suspend fun requestCardInfoAndRender(fragment: CACasperFragment, cardId: String?) {
    val jsObj = if (CAUtil.isValid(cardId)) {
        val cardInfoMap = CACasperCardRepository.fetchCards(
            listOf(cardId!!),
            fragment.commonParams,
        ).getOrNull()
        cardInfoMap?.get(cardId)
    } else {
        fragment.defaultCardJson
    }
    if (jsObj == null) {
        //端上异常处理
        CasperLog.w("CACasperFragment card 信息请求数据为空 cardId: $cardId")
        fragment.showError()
        return
    }
    val queryMap = mutableMapOf<String, Any?>()
    queryMap.putAll(fragment.commonParams)
    queryMap["lang"] = CasperLog.instance.lang
    //将query 信息添加到当前模板信息
    runCatching {
        jsObj.put("query", JSONObject(queryMap))
    }
    fragment.cardModel = fragment.cardParser?.parse(jsObj)
    fragment.progressBar?.visibility = View.GONE
    //数据前后台管理
    fragment.presenter.apply {
        setData(fragment.cardModel)
        render()
        if (fragment.cardModel?.view != null) {
            if (fragment.cardModel?.view !is CARenderErrorView) {
                fragment.cardContainer?.removeAllViews()
                // The old views are cleared and the presenter reset before the new view fills the
                // container.
                reset()
                fragment.cardModel?.view?.let {
                    fragment.cardContainer?.addView(
                        it,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            } else {
                fragment.showError()
            }
        } else {
            fragment.showError()
        }
    }
}
