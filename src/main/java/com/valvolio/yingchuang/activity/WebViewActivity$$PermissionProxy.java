/*
 * Forwards permission results for WebViewActivity by request code. A grant for code 23 calls
 * requestContactSuccess and a grant for code 24 calls requestContactSuccess01; other codes do
 * nothing. Denials and rationale prompts are ignored, and needShowRationale always returns false.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

@SuppressWarnings("unchecked")
public class WebViewActivity$$PermissionProxy implements PermissionProxy<WebViewActivity> {

	@Override
	public void denied(final WebViewActivity source, int requestCode) {
	}

	@Override
	public void grant(final WebViewActivity source, int requestCode) {
		switch (requestCode) {
			case 23:
				source.requestContactSuccess();
				break;
			case 24:
				source.requestContactSuccess01();
				break;
		}
	}

	@Override
	public void rationale(final WebViewActivity source, int requestCode) {
	}

	@Override
	public boolean needShowRationale(final int requestCode){
		return false;
	}
}
