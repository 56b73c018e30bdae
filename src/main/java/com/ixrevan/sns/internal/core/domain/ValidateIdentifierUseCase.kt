/*
 * Asks the data source to check an entered code and wraps its answer, or whatever it throws, in a
 * Result.
 */
package com.ixrevan.sns.internal.core.domain

import com.ixrevan.sns.internal.core.data.source.applicant.remote.ApplicantRemoteDataSource
import kotlinx.serialization.json.JsonObject

class ValidateIdentifierUseCase(private val dataSource: ApplicantRemoteDataSource) {

    suspend fun execute(value: String, code: String): Result<JsonObject> = runCatching {
        dataSource.checkCode(value, code)
    }
}
