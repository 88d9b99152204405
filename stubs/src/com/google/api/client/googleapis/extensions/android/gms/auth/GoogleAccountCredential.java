// Stand-in for Google sign-in credentials: remembers the chosen account name, hands the account
// chooser on to Android's AccountManager, and adds no token to requests.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

public class GoogleAccountCredential implements HttpRequestInitializer {

	private static final String ACCOUNT_TYPE = "com.google";

	private String accountName;

	private GoogleAccountCredential() {
	}

	/** The audience only names the server a real token would be for; no token is made here. */
	public static GoogleAccountCredential usingAudience(Context context, String audience) {
		return new GoogleAccountCredential();
	}

	public GoogleAccountCredential setSelectedAccountName(String accountName) {
		this.accountName = accountName;
		return this;
	}

	public String getSelectedAccountName() {
		return accountName;
	}

	public Intent newChooseAccountIntent() {
		Account selected = accountName == null ? null : new Account(accountName, ACCOUNT_TYPE);
		return AccountManager.newChooseAccountIntent(selected, null,
				new String[] { ACCOUNT_TYPE }, true, null, null, null, null);
	}

	@Override
	public void initialize(HttpRequest request) {
		// sign-in stand-in: no token is added
	}
}
