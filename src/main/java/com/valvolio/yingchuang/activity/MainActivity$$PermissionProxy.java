/*
 * Routes permission results for MainActivity by request code: only code 11 is handled, calling
 * requestContactSuccess when granted and requestContactFailed when denied; every other code is
 * ignored.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class MainActivity$$PermissionProxy implements PermissionProxy<MainActivity> {

    @Override
    public void grant(MainActivity target,int requestCode){
        switch (requestCode){
        case 11:
        target.requestContactSuccess();
        return;
        default:
        return;
        }
        }
        
        @Override
        public void denied(MainActivity target,int requestCode){
        switch (requestCode){
        case 11:
        target.requestContactFailed();
        return;
        default:
        return;
        }
        }
        
        @Override
        public boolean needShowRationale(int requestCode){
        switch (requestCode){
        default:
        return false;
        }
        }
        
        @Override
        public void rationale(MainActivity target,int requestCode){
        switch (requestCode){
        default:
        return;
        }
        }
        }
