/*
 * Delivers a raw showTypes list; requestQuery passes it to FavoriteListTask without other
 * parameters.
 */
package com.brimenex.callback;

import java.util.List;

public abstract class QueryCallback extends BaseCallback {
    public abstract void onQueryResult(int requestCode, List showTypes, String errMsg);
}
