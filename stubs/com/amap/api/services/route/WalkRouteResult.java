// Stands in for AMap's walk route result (AMap's servers); the app only names it in listener signatures.
package com.amap.api.services.route;

public class WalkRouteResult {
}
