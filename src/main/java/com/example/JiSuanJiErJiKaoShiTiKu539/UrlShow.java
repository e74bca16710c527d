/*
 * Shows the page named by the "Url" extra in a WebView that fills the screen.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.StringOper;
import android.os.Bundle;
import android.webkit.WebView;

public class UrlShow extends PublicClass2 {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView=new WebView(this);
		setContentView(webView);
		// Without the extra, an empty string is passed to loadUrl.
		webView.loadUrl(StringOper.getActivityString(this, "Url", ""));
	}
}
