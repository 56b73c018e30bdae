package com.ixrevan.sns.internal.core.data.source.applicant.remote

import kotlinx.serialization.json.JsonObject

/**
 * The SDK's backend, as the use cases reach it.
 */
interface ApplicantRemoteDataSource {

    /**
     * Sends a confirmation code to [value], an identifier of [type]; the answer's "identifier"
     * names where it went.
     */
    suspend fun requestCode(type: String, value: String): JsonObject

    /**
     * Checks [code] against the one sent to [value]; the answer's "valid" tells the result.
     */
    suspend fun checkCode(value: String, code: String): JsonObject
}

/**
 * The server refused a request; the message is its reason.
 */
class ApiException(message: String) : Exception(message)
