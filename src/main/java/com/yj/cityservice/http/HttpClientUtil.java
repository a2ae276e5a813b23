/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.yj.cityservice.http;

public class HttpClientUtil {
}
