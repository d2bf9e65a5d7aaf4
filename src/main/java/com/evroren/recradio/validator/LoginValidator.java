/*
 * Declares Saripaar rules for a login form's email and password views. The constructor hands the
 * listener to BaseValidator and stores both views, and sequence orders each field's rules so the
 * emptiness check comes first.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.evroren.recradio2.R;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

public class LoginValidator extends BaseValidator {
    @NotEmpty(messageResId = R.string.validator_fill_email, sequence = 0)
    @Email(messageResId = R.string.validator_wrong_email, sequence = 1)
    EditText email;

    /**
     * The password needs at least 6 characters under the ALPHA_NUMERIC scheme, so a 5-character
     * entry fails with validator_wrong_password.
     */
    @NotEmpty(messageResId = R.string.validator_fill_password, sequence = 0)
    @Password(messageResId = R.string.validator_wrong_password, min = 6,
            scheme = Password.Scheme.ALPHA_NUMERIC, sequence = 1)
    EditText password;

    public LoginValidator(EditText email, EditText password, Validator.ValidationListener listen) {
        super(listen);
        this.email = email;
        this.password = password;
    }
}
