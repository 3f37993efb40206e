/*
 * A predicate that keeps only card models whose view and id both pass isValid, for use as a
 * sequence filter.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.util.isValid
import com.didi.casper.core.business.model.CACasperCardModel

internal object CardValidityFilter : (CACasperCardModel) -> Boolean {
    override fun invoke(model: CACasperCardModel): Boolean {
        return isValid(model.view) && isValid(model.id)
    }
}
