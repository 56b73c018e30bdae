/*
 * Stand-in: the SDK's backend, which can't be had here, as a small in-memory server for
 * confirmation codes. It issues a random numeric code per identifier and delivers it to the
 * outbox, where the applicant reads it as from their mail or text messages.
 */
package com.ixrevan.sns.internal.core.data.source.applicant.remote

import java.security.SecureRandom
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class InMemoryApplicantServer : ApplicantRemoteDataSource {

    private val random = SecureRandom()

    /**
     * The last code delivered to each identifier, as it was addressed; a check accepts only it.
     */
    val outbox = mutableMapOf<String, String>()

    override suspend fun requestCode(type: String, value: String): JsonObject {
        val deliverable = when (type) {
            "email" -> '@' in value
            "phone" -> value.removePrefix("+").let { it.isNotEmpty() && it.all(Char::isDigit) }
            else -> false
        }
        if (!deliverable) throw ApiException("Can't deliver a code to $value")
        val code = (1..6).joinToString("") { random.nextInt(10).toString() }
        outbox[value] = code
        return buildJsonObject { put("identifier", value) }
    }

    override suspend fun checkCode(value: String, code: String): JsonObject =
        buildJsonObject { put("valid", outbox[value] == code) }
}
