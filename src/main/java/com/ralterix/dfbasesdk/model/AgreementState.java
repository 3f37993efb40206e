/*
 * Wraps an agreement value; the no-argument constructor yields UNKNOWN.
 */
package com.ralterix.dfbasesdk.model;

/**
 * 0是不同意，1是同意，2是未知
 */
public class AgreementState {
    public static final int DISAGREE = 0;
    public static final int AGREE = 1;
    public static final int UNKNOWN = 2;
    public final int value;

    public AgreementState(int value) {
        this.value = value;
    }

    public AgreementState() {
        this(UNKNOWN);
    }

    /**
     * For UNKNOWN, or any value outside 0 to 2, both isAgree and isDisagree return false.
     */
    public boolean isAgree() {
        return this.value == AGREE;
    }

    public boolean isDisagree() {
        return this.value == DISAGREE;
    }
}
