// Stand-in for the Casper SDK's config: the app context, the Casper host and the common
// parameters sent with every card request.
package com.didi.casper.core.config

import android.content.Context

class CACasperConfig @JvmOverloads constructor(
    val context: Context,
    val host: String,
    val extensions: Map<String, Any?> = emptyMap(),
)
