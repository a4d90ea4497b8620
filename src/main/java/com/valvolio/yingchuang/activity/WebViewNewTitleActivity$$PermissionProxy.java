/*
 * Routes permission results for WebViewNewTitleActivity by request code. grant and denied map
 * codes 24 to 27 onto the matching requestContactSuccess and requestContactFailed methods, and any
 * other code is ignored. No code asks for a rationale, so needShowRationale always returns false
 * and rationale does nothing.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class WebViewNewTitleActivity$$PermissionProxy implements PermissionProxy<WebViewNewTitleActivity> {

    @Override
    public void grant(WebViewNewTitleActivity source, int requestCode) {
        switch (requestCode) {
            // Code 24 is requested when the share URL contains UrlConfig.policyDetailShare. Its
            // denial handler also closes the activity.
            case 24:
                source.requestContactSuccess();
                break;
            case 25:
                source.requestContactSuccess01();
                break;
            case 26:
                source.requestContactSuccess02();
                break;
            case 27:
                source.requestContactSuccess03();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(WebViewNewTitleActivity source, int requestCode) {
        switch (requestCode) {
            case 24:
                source.requestContactFailed();
                break;
            case 25:
                source.requestContactFailed01();
                break;
            case 26:
                source.requestContactFailed02();
                break;
            case 27:
                source.requestContactFailed03();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
        }
        return false;
    }

    @Override
    public void rationale(WebViewNewTitleActivity source, int requestCode) {
        switch (requestCode) {
        }
    }
}
