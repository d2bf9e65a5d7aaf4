/*
 * Holds two process-wide flags, car connection and Bluetooth power, as StateFlows that start false
 * and can be read directly or collected; only a Bluetooth change reschedules metadata polling.
 */
package com.evroren.recradio.util.manager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BluetoothStateManager {

    private val _isCarConnectedFlow = MutableStateFlow(false)
    val isCarConnectedFlow: StateFlow<Boolean> = _isCarConnectedFlow.asStateFlow()

    val isCarConnected: Boolean
        get() = _isCarConnectedFlow.value
    private val _isBluetoothTurnOnFlow = MutableStateFlow(false)
    val isBluetoothTurnOnFlow: StateFlow<Boolean> = _isBluetoothTurnOnFlow.asStateFlow()

    val isBluetoothTurnOn: Boolean
        get() = _isBluetoothTurnOnFlow.value

    /**
     * The flag is set before sendAction so the interval it chooses (15 s or 30 s) reads the new
     * value.
     */
    fun toggleBluetoothState(isOn: Boolean) {
        _isBluetoothTurnOnFlow.value = isOn
        MetaManager.sendAction()
    }


    fun toggleCarState(isConnected: Boolean) {
        _isCarConnectedFlow.value = isConnected
    }

}
