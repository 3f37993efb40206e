// Stand-in for the Casper SDK's cache limits (a type only here).
package com.didi.casper.core.config

class CACasperCacheConfig
