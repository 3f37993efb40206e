package com.sdk.poibase;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 将接口调用转发给目标对象，返回值被丢弃
 */
public class ProxyInvocationHandler implements InvocationHandler {

    private Object target;

    public ProxyInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Exceptions from the target are rethrown as they were thrown. The target's return value
        // is dropped and the proxy always yields null, so a primitive return type ends in
        // NullPointerException.
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        return null;
    }

    private void logCall(Method method, Object[] args) {
        String funcName = null;
        if (method != null) {
            funcName = method.getName();
        }
        int argsLength = 0;
        if (args != null) {
            argsLength = args.length;
        }
        if (argsLength > 0) {
            Gson gson = new Gson();
            for (int i = 0; i < argsLength; i++) {
                Object arg = args[i];
                if (arg != null) {
                    boolean isCallback = arg instanceof com.didichuxing.foundation.rpc.RpcService.Callback;
                }
            }
        }

    }
}
