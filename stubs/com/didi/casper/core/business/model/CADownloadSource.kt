// Stand-in for the Casper SDK's download source tags.
package com.didi.casper.core.business.model

enum class CADownloadSource(val value: String) {
    PreLoad("preload"),
}
