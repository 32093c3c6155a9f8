/*
 * Turns validation failures into one message of newline-separated lines, with field errors first
 * and then free-text errors. Each field's messages are resolved through the application context.
 */
package com.evroren.recradio.validator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.mobsandgeeks.saripaar.ValidationError;

import java.util.ArrayList;
import java.util.List;

public class ValidatorStringUtils {

    /**
     * One line per failed field, then one line per other error.
     */
    @NonNull
    public static String getMessageFromValidationError(@Nullable List<ValidationError> errors,
                                                       @Nullable List<String> otherErrors) {
        List<String> lines = new ArrayList<>();
        if (errors != null) {
            for (ValidationError error : errors) {
                // Each error object is one field; its collated message holds every rule that field
                // failed.
                lines.add(error.getCollatedErrorMessage(App.getContext()));
            }
        }
        if (otherErrors != null) {
            lines.addAll(otherErrors);
        }
        // If both lists are null or empty, the result is an empty string. For example, one field
        // error "A" and one other error "B" give "A\nB".
        return android.text.TextUtils.join("\n", lines);
    }
}
