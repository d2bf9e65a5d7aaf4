package com.evroren.recradio.chat.api

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * The players of the voice messages on screen, one per client id, and the events of all of them
 * in one stream.
 */
class PlayerPool {

    private val players = LinkedHashMap<String, AudioPlayer>()

    private val events = PublishSubject.create<AudioPlayer.PlayerEvent>()

    private val subscriptions = CompositeDisposable()

    val eventObservable: Observable<AudioPlayer.PlayerEvent>
        get() = events

    val all: Collection<AudioPlayer>
        get() = players.values

    fun get(id: String): AudioPlayer? = players[id]

    fun put(id: String, player: AudioPlayer) {
        players[id] = player
        subscriptions.add(player.eventObservable.subscribe { events.onNext(it) })
    }

    fun releaseAll() {
        subscriptions.clear()
        players.values.forEach { it.release() }
        players.clear()
    }
}
