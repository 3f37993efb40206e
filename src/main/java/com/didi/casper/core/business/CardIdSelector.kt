/*
 * Maps a card model to its card ID, which may be null.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel

/**
 * Usable wherever a (CACasperCardModel) -> String? function is expected.
 */
internal object CardIdSelector : ((CACasperCardModel) -> String?) {

    override fun invoke(it: CACasperCardModel): String? {
        return it.cardId
    }
}
