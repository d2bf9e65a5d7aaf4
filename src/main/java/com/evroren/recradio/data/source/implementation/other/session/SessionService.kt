/*
 * Every session change goes through setSession or its WithoutNotify variant. Each change is
 * written to preferences and posted to a LiveData; the notifying variants also call every
 * registered listener. Reads always go back to storage, so getSession parses a fresh copy on each
 * call. updateUser edits such a copy and saves it back, and does nothing when no session is
 * stored.
 */
package com.evroren.recradio.data.source.implementation.other.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evroren.recradio.data.model.auth.AuthTypeEnum
import com.evroren.recradio.data.model.session.Session
import com.evroren.recradio.data.model.user.User
import com.evroren.recradio.data.source.local.ISessionLocalDataSource

object SessionService : ISessionLocalDataSource {
    // Seeds the LiveData from storage the first time this object is touched, on any thread.
    private val _sessionLiveData: MutableLiveData<Session?> = MutableLiveData(getSession())
    val sessionLiveData: LiveData<Session?> = _sessionLiveData
    /**
     * Because this is a set, adding the same listener twice keeps one entry, so it is called once
     * per event.
     */
    private val listeners : MutableSet<SessionLogInListener> = mutableSetOf()


    @JvmStatic
    fun isAuthorized() = getSession() != null

    private fun notifyLogIn(){
        listeners.forEach { it.logIn() }
    }

    private fun notifyLogOut() {
        listeners.forEach { it.logOut() }
    }

    fun addListener(listener: SessionLogInListener){
        listeners.add(listener)
        // A listener added while a session exists gets logIn right away, so it does not have to
        // check the current state.
        if(getSession() != null) listener.logIn()
    }

    fun composeAndSaveSession(authType: AuthTypeEnum, token: String?, user: User){
        // A null token is stored as an empty string, so the saved session is still non-null and
        // counts as logged in.
        setSession(Session(authType,token ?: "" , user))
    }

    fun getSession(): Session? {
        return SessionRepository.getSession()
    }

    override fun logOut() {
        setSession( null)
    }

    fun removeListener(listener: SessionLogInListener){
        listeners.remove(listener)
    }

    override fun setSession(session: Session?) {
        SessionRepository.saveSession(session)
        // postValue delivers later on the main thread. If several values are posted before
        // delivery, observers see only the last one.
        _sessionLiveData.postValue(session)
        if (session != null) {
            notifyLogIn()
        } else {
            notifyLogOut()
        }
    }

    override fun setSessionWithoutNotify(session: Session?) {
        SessionRepository.saveSession(session)
        _sessionLiveData.postValue(session)
    }

    override fun updateUser(user: User){
        val session = getSession()
        session?.let {
            it.user = user
            setSession(it)
        }
    }

    override fun updateUserWithoutNotify(user: User) {
        val session = getSession()
        session?.let {
            it.user = user
            setSessionWithoutNotify(it)
        }
    }

    interface SessionLogInListener {
        fun logIn()
        fun logOut()
    }
}
