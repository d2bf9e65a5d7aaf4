package com.evroren.recradio.data.source.local;

import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;

/**
 * The stored session of the signed-in user; null when signed out.
 */
public interface ISessionLocalDataSource {

    void setSession(Session session);

    /**
     * Stores the session without telling the log-in listeners.
     */
    void setSessionWithoutNotify(Session session);

    void updateUser(User user);

    void updateUserWithoutNotify(User user);

    void logOut();
}
