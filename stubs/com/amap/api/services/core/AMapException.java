// Stands in for AMap's search error codes (AMap's servers): the search stand-ins answer with CODE_AMAP_SUCCESS.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
