/*
 * Declares another empty public class with no members at all.
 */
package com.ralterix.dfbasesdk.model;

public class UnusedStubTwo {
}
