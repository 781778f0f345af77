/*
 * Holds permission-name strings as constants inside a nested permission class.
 */
package com.valnelin.obapufight;

public final class Manifest {
   public static final class permission {
     public static final String C2D_MESSAGE="com.valnelin.obapufight.permission.C2D_MESSAGE";
     public static final String INBILLING="com.tmoney.vending.INBILLING";
   }
}
