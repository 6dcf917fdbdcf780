package com.calrodor.slance.network

import com.calrodor.slance.data.model.SlanceAttendRequest
import com.calrodor.slance.data.model.SlanceCredentials
import com.calrodor.slance.data.model.SlanceResponse
import com.calrodor.slance.data.model.SlanceSessionRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The attendance server. Every call posts a JSON body and answers with a SlanceResponse whose
 * content holds the JSON of its data.
 */
interface SlanceApi {
    @POST("login")
    suspend fun login(@Body credentials: SlanceCredentials): SlanceResponse

    @POST("list")
    suspend fun list(@Body request: SlanceSessionRequest): SlanceResponse

    /** The same call as [list]; its body is read and closed, and nothing is returned. */
    @POST("list")
    suspend fun listRaw(@Body request: SlanceSessionRequest): Unit

    @POST("attend")
    suspend fun attend(@Body request: SlanceAttendRequest): SlanceResponse
}
