/*
 * A Java-serializable value object for a signed-in session: the authentication type, a device code
 * and the user. Equality, hashing and toString cover all three fields. The getters are annotated
 * non-null, but the no-arg constructor leaves every field null until the setters are called.
 */
package com.evroren.recradio.data.model.session;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;
import com.evroren.recradio.data.model.user.User;

import java.util.Objects;

import java.io.Serializable;

public class Session implements Serializable {

    AuthTypeEnum authType;
    String deviceCode;
    User user;

    /**
     * Creates an empty session; each getter returns null until its matching setter has run.
     */
    public Session() {
    }

    public Session(@NonNull AuthTypeEnum authType, @NonNull String deviceCode, @NonNull User user) {
        this.authType = authType;
        this.deviceCode = deviceCode;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Session session = (Session) o;
        // The auth type is an enum, whose constants are single instances, so comparing with == is
        // enough; the other two fields go through Objects.equals, which also treats two nulls as
        // equal.
        return authType == session.authType
                && Objects.equals(deviceCode, session.deviceCode)
                && Objects.equals(user, session.user);
    }

    @NonNull
    public AuthTypeEnum getAuthType() {
        return authType;
    }

    @NonNull
    public String getDeviceCode() {
        return deviceCode;
    }

    @NonNull
    public User getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        return Objects.hash(authType, deviceCode, user);
    }

    public void setAuthType(@NonNull AuthTypeEnum authType) {
        this.authType = authType;
    }

    public void setDeviceCode(@NonNull String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUser(@NonNull User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Prints the device code and the user's own toString output as they are.
        return "Session{"
                + "authType=" + authType
                + ", deviceCode='" + deviceCode + '\''
                + ", user=" + user
                + '}';
    }

}
