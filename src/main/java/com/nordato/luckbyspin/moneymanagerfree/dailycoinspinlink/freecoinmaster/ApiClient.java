/*
 * Builds the Retrofit client for the category API with 60-second read and connect timeouts and a
 * Gson converter; the base URL comes from the api.base.url system property, with a built-in
 * default.
 */
package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient
{
	private static Retrofit retrofitClient;
	public static Retrofit getInstance()
	{
		OkHttpClient client = new OkHttpClient.Builder()
				.readTimeout(60, TimeUnit.SECONDS)
				.connectTimeout(60, TimeUnit.SECONDS)
				.build();
		if (retrofitClient == null)
			return new Retrofit.Builder()
					.baseUrl(System.getProperty("api.base.url", "https://api.example"))
					.addConverterFactory(GsonConverterFactory.create())
					.client(client)
					.build();
		return retrofitClient;
	}
}
