package com.cyrafen.expresskourier.my_library;

import android.widget.EditText;

public class MyValidator {

    /**
     * False, with an error shown on the field, when the field is empty.
     */
    public static boolean isValidField(EditText field) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError("Required");
            return false;
        }
        return true;
    }
}
