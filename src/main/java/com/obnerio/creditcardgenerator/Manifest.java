/*
 * Declares one permission-name string in a nested permission class.
 */
package com.obnerio.creditcardgenerator;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.obnerio.creditcardgenerator.permission.C2D_MESSAGE";
    }
}
