/*
 * One search call: the query goes as the q parameter, which Retrofit URL-encodes, e.g.
 * search/?q=rock.
 */
package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.search.SearchResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search/")
    fun search(@Query("q") query: String): Single<SearchResponse>
}
