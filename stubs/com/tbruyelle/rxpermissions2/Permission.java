package com.tbruyelle.rxpermissions2;

/**
 * Small stand-in for RxPermissions' Permission, written from the app's calls: the answer for one
 * requested permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    /** true when denied but the system would still show the request again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
