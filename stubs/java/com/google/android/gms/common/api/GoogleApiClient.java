// Stand-in for Google Play services' GoogleApiClient: only a handle passed to the Games calls.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
