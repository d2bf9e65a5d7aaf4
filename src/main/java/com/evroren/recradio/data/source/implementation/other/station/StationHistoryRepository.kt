/*
 * Holds the latest track history only in memory and exposes it as read-only LiveData. Nothing is
 * persisted, and the value stays unset until setHistory is first called.
 */
package com.evroren.recradio.data.source.implementation.other.station

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evroren.recradio.data.model.station.Track
import com.evroren.recradio.data.source.local.IStationHistoryLocalDataSource

object StationHistoryRepository : IStationHistoryLocalDataSource {
    
    private val _stationHistoryLiveData: MutableLiveData<List<Track>?> =
        MutableLiveData()
    
    val stationHistoryLiveData: LiveData<List<Track>?> = _stationHistoryLiveData
    
    override fun setHistory(list: List<Track>?){
        _stationHistoryLiveData.postValue(list)
    }
    
    
}
