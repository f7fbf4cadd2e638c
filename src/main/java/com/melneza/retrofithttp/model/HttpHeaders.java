package com.melneza.retrofithttp.model;

import java.util.LinkedHashMap;

/** Headers by name, as given to RetrofitHttpManager.addCommonHeaders. */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
