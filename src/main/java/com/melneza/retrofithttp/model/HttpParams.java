package com.melneza.retrofithttp.model;

import java.util.LinkedHashMap;

/** Form params by name, as given to RetrofitHttpManager.addCommonParams. */
public class HttpParams extends LinkedHashMap<String, String> {
}
