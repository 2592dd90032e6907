package org.galnozo.article.base.suite.bean

/**
 * A scene, as the backend sends it.
 */
data class SuiteInfo(val id: Int = 0, val name: String? = null, val url: String? = null)
