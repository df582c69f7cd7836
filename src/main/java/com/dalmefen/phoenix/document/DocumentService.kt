/*
 * Declares Retrofit calls that list, fetch, create and delete policy documents and groups. Each
 * method returns an unexecuted Call that the caller must enqueue or execute.
 */
package com.dalmefen.phoenix.document

import com.dalmefen.phoenix.domain.document.DocumentGroup
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DocumentService {
    /**
     * The paths start with "/", so Retrofit resolves them against the base URL's host and drops
     * any path the base URL has.
     */
    @GET("/gb/msm/mobile-app/v1/policies/groups")
    fun getDocuments(): Call<DocumentsResponse>

    @GET("/gb/msm/mobile-app/v1/policies/groups/{group-id}")
    fun getGroup(@Path("group-id") groupId: String): Call<DocumentGroup>

    @POST("/gb/msm/mobile-app/v1/policies/vehicle")
    fun createInsuranceDocument(
        @Body body: InsuranceDocumentRequest
    ): Call<Unit>

    @DELETE("/gb/msm/mobile-app/v1/policies/groups/{group-id}")
    fun deleteGroup(@Path("group-id") groupId: String): Call<Unit>

    @DELETE("/gb/msm/mobile-app/v1/policies/{documentId}")
    fun deleteDocument(@Path("documentId") documentId: String): Call<Unit>
}
