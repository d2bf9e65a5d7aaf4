/*
 * Saripaar rules for one email view: non-empty first (sequence 0), then a valid address (sequence
 * 1). The constructor stores the view after giving the listener to BaseValidator.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class UpdateProfileValidator extends BaseValidator {
    @NotEmpty(messageResId = R.string.validator_fill_email, sequence = 0)
    @Email(messageResId = R.string.validator_wrong_email, sequence = 1)
    EditText email;

    public UpdateProfileValidator(EditText email, Validator.ValidationListener listen) {
        super(listen);
        this.email = email;
    }
}
