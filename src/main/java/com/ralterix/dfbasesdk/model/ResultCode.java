package com.ralterix.dfbasesdk.model;

/**
 * Represents a result code along with the category of that code.
 */
public class ResultCode {
    /**
     * The result code.
     */
    public final int code;
    /**
     * Detailed message describing the result
     */
    public final String message;
    /**
     * The category of the code.
     */
    private int category;

    public ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
        // Category is computed once here; code is final, so the category never goes out of step
        // with it.
        mapCategory(code);
    }

    /**
     * Map a result code to a code category.
     * <p>
     * 100000 maps to 1, 100004 maps to 2, every other code maps to 3.
     * </p>
     *
     * @param code The result code
     */
    private void mapCategory(int code) {
        if (code == 100000) {
            category = 1;
        } else if (code == 100004) {
            category = 2;
        } else {
            category = 3;
        }
    }

    /**
     * Always 1, 2 or 3; any code other than 100000 or 100004 gives 3.
     */
    public int getCategory() {
        return category;
    }
}
