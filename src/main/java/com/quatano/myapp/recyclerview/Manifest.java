package com.quatano.myapp.recyclerview;

/**
 * Wrapper class for Manifest permissions.
 */
public final class Manifest {

    /**
     * Custom permission string, kept apart from android.Manifest, which the activities import
     * instead.
     */
    public static final class permission {
        /**
         * Allows an application to receive push notifications from cloud
         */
        public static final String C2D_MESSAGE = "com.status.social.share.estados.permission.C2D_MESSAGE";
    }
}
