/*
 * Asks the data source to send a code and wraps its answer, or whatever it throws, in a Result.
 */
package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.core.data.source.applicant.remote.ApplicantRemoteDataSource
import kotlinx.serialization.json.JsonObject

class RequestCodeUseCase(private val dataSource: ApplicantRemoteDataSource) {

    suspend fun execute(type: String, value: String): Result<JsonObject> = runCatching {
        dataSource.requestCode(type, value)
    }
}
