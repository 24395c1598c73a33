/*
 * Declares a Retrofit PUT endpoint that sends a campaign template for one service provider and
 * returns the rendered preview body as a Single String.
 */
package com.obtarix.android.manager.network

import com.obtarix.android.manager.models.campaign.CampaignTemplatePreviewModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface ScalarApiService {
    @PUT("/manager/api/serviceprovider/{serviceProviderId}/campaign/template/html")
    @Headers("authenticate:1", ACCEPT_HTML)
    fun getCampaignTemplatePreview(
        @Path("serviceProviderId") serviceProviderId: Long, @Body
        campaignTemplate: CampaignTemplatePreviewModel
    ): Single<String>


    companion object {
        // Retrofit parses each @Headers entry as one whole "Name: value" line, so this constant
        // must keep that form.
        const val ACCEPT_HTML = "Accept: TEXT/HTML"
    }
}
