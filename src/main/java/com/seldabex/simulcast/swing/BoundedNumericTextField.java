package com.seldabex.simulcast.swing;

/**
 * BoundedTextField for numeric input only. All entry must have a numeric
 * value or the digit will be ignored.
 * 
 *
 */

public class BoundedNumericTextField extends BoundedTextField {

    /**
     * Constructor from making a subclass BoundedTextField that only accepts
     *  numeric input. Any charachter that is not a number will be ignored.
     *
     * @param aMaxLength int The maximum length of this text component.
     * Use zero to allow unlimited characters.
     *
     */
    public BoundedNumericTextField(int aMaxLength) {
        super(aMaxLength);
    }

    /**
     * Get this field as an integer. Equivalent to getInt(-1), which
     * returns -1 on parsing failure.
     * @return An int value from the field, or -1 on failure to parse.
     */
    public int getInt() {
        return getInt(-1);
    }

    /**
     * Set this field from an int value.
     * @param val An int value to be put into the field's text.
     */
    public void setInt(int val) {
        this.setText(Integer.toString(val));
    }

    /**
     * Get this field as an integer, returning the int passed in as a default
     * on parsing failure.
     * @param defaultValue The default value to return if parsing fails.
     * @return An int value from the field, or defaultValue on failure to parse.
     */
    public int getInt(int defaultValue) {
        // Empty text, "12a" or a value outside int range all fail to parse and yield defaultValue.
        // So getInt() returns -1 for both bad text and the text "-1".
        int retval = defaultValue;

        try {
            retval = Integer.parseInt(getText());
        } catch (NumberFormatException nfe) {
            // Do nothing. We already have a default value.
        }

        return retval;
    }

    /**
     * Called from BoundedTextField's constructor before this class's fields are set, so it may use
     * only its argument. setNumeric must run before createDocument, so the field gets a
     * BoundedNumericDocument.
     */
    @Override
    BoundedTextComponentHelper createHelper(int length) {
        BoundedTextComponentHelper bth = super.createHelper(length);
        bth.setNumeric(true);
        return bth;
    }
}
