package com.ixrevan.sns.internal.core.common

import com.ixrevan.sns.internal.core.data.source.applicant.remote.ApiException

/**
 * Only an ApiException's message reaches the screen as is. Any other throwable gets the general
 * text, which is null if that key is missing.
 */
object ErrorMessageResolver {

    /**
     * The text to show for [throwable]: the server's own reason for a refusal, else the general
     * one.
     */
    fun resolve(throwable: Throwable, resources: ResourcesProvider): CharSequence? = when (throwable) {
        is ApiException -> throwable.message
        else -> resources.getString("sns_oops_somethingWentWrong")
    }
}
