package com.nordato.luckbyspin.moneymanagerfree.dailycoinspinlink.freecoinmaster;

import d.x;

import f.m;

import java.util.concurrent.TimeUnit;

public class ApiClient
{
	private static m retrofitClient;
	public static m getInstance()
	{
		// Both client timeouts are 60 seconds, and a new client is built on every call.
		x client = new x.a_2()
				.b(60, TimeUnit.SECONDS)
				.a(60, TimeUnit.SECONDS)
				.a();
		if (retrofitClient == null)
			return new m.a_2()
					.a("https://api.example")
					.a(f.a.a.a_2.a())
					.a(client)
					.a();
		return retrofitClient;
	}
}
