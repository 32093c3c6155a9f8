/*
 * Saripaar builds its rules from the two annotations on the email field of this object, and
 * validate() runs them and reports to the listener. The sequence values order the rules: the
 * emptiness check comes before the address format check.
 */
package com.evroren.recradio.validator;

import android.widget.EditText;

import com.evroren.recradio.R;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

/**
 * Checks that the field holds an e-mail address; the listener gets the result.
 */
public class EmailValidator {

    @NotEmpty(sequence = 1, messageResId = R.string.validator_fill_email)
    @Email(sequence = 2, messageResId = R.string.validator_wrong_email)
    final EditText email;

    private final Validator validator;

    /**
     * Each call to validate() reports back through this listener, once per run.
     */
    public EmailValidator(EditText email, Validator.ValidationListener listener) {
        this.email = email;
        // The validator is built on this object, so its rules come from this class's annotated
        // fields.
        validator = new Validator(this);
        validator.setValidationListener(listener);
    }

    public void validate() {
        validator.validate();
    }
}
