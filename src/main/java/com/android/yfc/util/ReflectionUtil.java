/*
 * Finds a declared method by exact name and parameter types, walking from the target's class up
 * through its superclasses, and invokes the first match.
 */
package com.android.yfc.util;

import java.lang.reflect.Method;

/**
 * 反射调用对象的方法(含父类中的非公开方法)
 */
public class ReflectionUtil {

    public static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object[] args) throws Exception {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Method method = cls.getDeclaredMethod(methodName, parameterTypes);
                method.setAccessible(true);
                // Exceptions thrown by the method itself arrive wrapped in
                // InvocationTargetException.
                return method.invoke(target, args);
            } catch (NoSuchMethodException ignored) {
                // 到父类中查找
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
