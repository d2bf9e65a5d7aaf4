/*
 * Wraps a Graph API request for the signed-in user in an RxJava Single. getFacebookProfile defers
 * the work until subscription. requestProfile then sends the request asynchronously, asking for
 * the given fields. When the reply arrives, parseProfile turns its JSON into FacebookProfileData,
 * which holds the email, a normalized gender and the token.
 */
package com.evroren.recradio.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.annotations.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RegistrationUtils {
    public static Single<FacebookProfileData> getFacebookProfile(AccessToken accessToken, String fields) {
        // Single.create runs the lambda for each subscriber, so nothing is sent before subscribe
        // and each subscription sends its own request.
        return Single.create((emitter) -> requestProfile(accessToken, fields, emitter));
    }

    private static void parseProfile(AccessToken accessToken, SingleEmitter<FacebookProfileData> emiter, JSONObject object, GraphResponse response) {
        response.toString();
        try {
            // A reply without the email or gender key gives null rather than an error; a null
            // gender is later replaced by the constructor.
            String email = object.has("email") ? object.getString("email") : null;
            String gender = object.has("gender") ? object.getString("gender") : null;
            emiter.onSuccess(new FacebookProfileData(email, gender, accessToken));
        } catch (JSONException e) {
            Timber.e(e);
            // The Single fails with the JSONException after it is logged, so subscribers see the
            // parse error itself.
            emiter.onError(e);
        }
    }

    private static void requestProfile(AccessToken accessToken, String fields, SingleEmitter<FacebookProfileData> emitter) {
        // Graph API request for the current user ("me")
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            parseProfile(accessToken, emitter, object, response);
        });
        Bundle parameters = new Bundle();
        // Graph API takes a comma-separated field list here, for example "email,gender"; keys that
        // were not requested are simply absent in the reply.
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        // Returns at once; the Single succeeds or fails only when the callback above runs.
        request.executeAsync();
    }


    public static class FacebookProfileData {
        public final String email;
        public final String gender;
        public final AccessToken accessToken;

        public FacebookProfileData(@Nullable String email, @Nullable String gender, AccessToken accessToken) {
            this.email = email;
			// Any gender other than exactly "male" or "female" becomes "male", including null and
			// empty. The check is case-sensitive, so "Female" or "custom" also become "male", and
			// gender is never null.
			if (TextUtils.isEmpty(gender) || (!"male".equals(gender) && !"female".equals(gender))) {
				gender = "male";
			}
            this.gender = gender;
            this.accessToken = accessToken;
        }
    }
}
