package com.evroren.recradio.validator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mobsandgeeks.saripaar.ValidationError;

import java.util.List;

/**
 * Turns validation results into the text of one dialog message.
 */
public final class ValidatorStringUtils {

    private ValidatorStringUtils() {
    }

    /**
     * The field errors come first, each with the messages of its failed rules, then the extra
     * messages; one per line. Either list may be null.
     */
    @NonNull
    public static String getMessageFromValidationError(@Nullable List<ValidationError> errors,
                                                       @Nullable List<String> messages) {
        StringBuilder builder = new StringBuilder();
        if (errors != null) {
            for (ValidationError error : errors) {
                append(builder, error.getCollatedErrorMessage(error.getView().getContext()));
            }
        }
        if (messages != null) {
            for (String message : messages) {
                append(builder, message);
            }
        }
        return builder.toString();
    }

    private static void append(StringBuilder builder, String line) {
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(line);
    }
}
