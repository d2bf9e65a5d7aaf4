package com.evroren.recradio.validator;

import com.mobsandgeeks.saripaar.Validator;

/**
 * Base of the form validators: the saripaar annotations sit on the subclass's fields, and this
 * class hands itself to the saripaar Validator as the controller that holds them.
 */
public abstract class BaseValidator {
    private final Validator validator;

    public BaseValidator(Validator.ValidationListener listen) {
        validator = new Validator(this);
        validator.setValidationListener(listen);
    }

    /**
     * Runs the rules on the calling thread and reports to the listener given at construction.
     */
    public void validate() {
        validator.validate();
    }
}
