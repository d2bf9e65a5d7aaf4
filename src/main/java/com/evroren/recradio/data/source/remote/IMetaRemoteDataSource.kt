/*
 * Declares one suspending fetch of meta data, whose result may be null.
 */
package com.evroren.recradio.data.source.remote

import com.evroren.recradio.data.model.meta.MetaResponse

interface IMetaRemoteDataSource {

    suspend fun getMeta(): MetaResponse?
}
