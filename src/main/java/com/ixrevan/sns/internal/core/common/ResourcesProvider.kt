package com.ixrevan.sns.internal.core.common

import java.util.Properties

/**
 * The SDK's texts by key, as shipped in sns_strings.properties.
 */
class ResourcesProvider {

    /**
     * The path is relative to this class's package. A missing file throws when the provider is
     * constructed.
     */
    private val texts = Properties().apply {
        ResourcesProvider::class.java.getResourceAsStream("sns_strings.properties")!!.reader().use { load(it) }
    }

    /**
     * The text of [key], or null where there is none.
     */
    fun getString(key: String): String? = texts.getProperty(key)
}
