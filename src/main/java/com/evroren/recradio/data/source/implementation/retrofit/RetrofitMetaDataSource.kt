/*
 * Fetches metadata with one suspending request through the MetaApi service built by MetaClient,
 * and returns the response unchanged.
 */
package com.evroren.recradio.data.source.implementation.retrofit

import com.evroren.recradio.data.model.meta.MetaResponse
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.MetaClient
import com.evroren.recradio.data.source.implementation.retrofit.retrofit.api.MetaApi
import com.evroren.recradio.data.source.remote.IMetaRemoteDataSource

object RetrofitMetaDataSource : IMetaRemoteDataSource {
    override suspend fun getMeta(): MetaResponse? =
        MetaClient.getService(MetaApi::class.java).getMeta()
}
