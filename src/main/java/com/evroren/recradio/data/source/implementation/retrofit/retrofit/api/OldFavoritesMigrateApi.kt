package com.evroren.recradio.data.source.implementation.retrofit.retrofit.api

import com.evroren.recradio.data.model.general.GeneralResponse
import com.evroren.recradio.data.old.OldFavorite
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Hands favourites from the old local database to the server; the body is a JSON array of
 * {"link", "image600", "song", "title"}. The wildcards Kotlin would put on the parameter type are
 * suppressed, since Retrofit refuses them.
 */
interface OldFavoritesMigrateApi {

    @POST("favorites/migrate/tracks/")
    fun migrateTracks(@Body favorites: List<@JvmSuppressWildcards OldFavorite>): Single<GeneralResponse>

    @POST("favorites/migrate/podcast_tracks/")
    fun migratePodcastTracks(@Body favorites: List<@JvmSuppressWildcards OldFavorite>): Single<GeneralResponse>
}
