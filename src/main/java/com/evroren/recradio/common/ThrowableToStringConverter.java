/*
 * Turns a throwable into a message to show the user. For a Retrofit HTTP error it first tries the
 * message field of the JSON error body, then falls back to localized text chosen by status code.
 * Unknown hosts map to the connection error, and anything else, including null, gets the general
 * error.
 */
package com.evroren.recradio.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evroren.recradio.data.model.error.ErrorResponse;
import com.evroren.recradio2.R;

import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public class ThrowableToStringConverter {

    @NonNull
    public static String convertThrowableToString(@NonNull Context context, @Nullable Throwable throwable) {
        if (throwable != null) {
            if (throwable instanceof HttpException) {
                HttpException error = (HttpException) throwable;
                Response response = error.response();

                if (response != null) {
                    // Parsing problems, such as a body that is not an ErrorResponse or a null
                    // error field, are logged, and the status-code fallback is used instead.
                    try {
                        ErrorResponse errorResponse;
                        ResponseBody errorBody = response.errorBody();

                        if (errorBody != null) {
                            Gson gson = new Gson();
                            // The body is parsed straight from its character stream, which OkHttp
                            // lets a caller read only once.
                            errorResponse = gson.fromJson(errorBody.charStream(), TypeToken.get(ErrorResponse.class));
                            String errorMessage = errorResponse.getError().getMessage();

                            // An empty or null message also falls through to the status-code
                            // texts.
                            if (!TextUtils.isEmpty(errorMessage)) {
                                return errorMessage;
                            }
                        }
                    } catch (Throwable e) {
                        Timber.e(e);
                    }
                }

                // Example: a 404 without a readable message hits the default branch and reports
                // the internet connection error, the same text as an unknown host.
                int errorCode = error.code();
                switch (errorCode) {
                    case 401: {
                        return context.getString(R.string.error_autorization_401);
                    }
                    case 403: {
                        return context.getString(R.string.error_no_rights_403);
                    }
                    case 422: {
                        return context.getString(R.string.error_unprocessable_422);
                    }
                    case 500: {
                        return context.getString(R.string.error_server_error_500);
                    }
                    default: {
                        return context.getString(R.string.error_internet_connection);
                    }
                }

            } else if (throwable instanceof UnknownHostException) {
                return context.getString(R.string.error_internet_connection);

            }
        }
        // Reached for null and for any throwable that is neither an HttpException nor an
        // UnknownHostException.
        return context.getString(R.string.error_general);
    }
}
