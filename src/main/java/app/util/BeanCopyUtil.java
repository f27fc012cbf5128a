/*
 * Copies property values between two objects by pairing source getX methods with target setX
 * methods through reflection. Only methods declared directly on each class are examined, so
 * inherited getters and setters are ignored. Both copy variants skip null values and empty
 * collections, leaving the target's existing value in place, and both let reflection exceptions
 * propagate to the caller.
 */
package app.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/****
 * Bean对象copy工具
 *
 */
public class BeanCopyUtil {

    public BeanCopyUtil() {
    }

    public static void copyProperties(Object source, Object target) throws Exception {
        copyPropertiesExcluding(source, target, (String[])null);
    }

    /**
     * Exclusion names are compared against the getter's property part lowercased in full, so
     * getUserName is excluded only by "username", not by "userName". A null or empty array
     * excludes nothing.
     */
    public static void copyPropertiesExcluding(Object source, Object target, String[] ignoreProperties) throws Exception {
        List<String> ipList = null;
        if (ignoreProperties != null && ignoreProperties.length > 0) {
            ipList = Arrays.asList(ignoreProperties);
        }

        Class<?> sourceCls = source.getClass();
        Class<?> targetCls = target.getClass();
        Method[] sourceMtds = sourceCls.getDeclaredMethods();
        Method[] targetMtds = targetCls.getDeclaredMethods();

        for(int i = 0; i < sourceMtds.length; ++i) {


            Method getMtd = sourceMtds[i];
            String methodName = getMtd.getName();
            // Only public, non-synthetic, no-argument methods whose name starts with "get" are
            // taken, and getId itself is skipped (getIdCard is not).
            if (!methodName.startsWith("get") || methodName.equals("getId")
                    || getMtd.getParameterTypes().length != 0 || getMtd.isSynthetic()
                    || !Modifier.isPublic(getMtd.getModifiers())) {
                continue;
            }

            if (ipList != null && ipList.contains(methodName.substring(3).toLowerCase())) {
                continue;
            }



            // The setter is found by name alone and its parameter type is not checked, so a
            // mismatched type surfaces as an exception from invoke.
            Method setMtd = findMethodByName(targetMtds, "set" + methodName.substring(3));
            if (setMtd != null) {
                Object result = getMtd.invoke(source);
                if (result != null
                        && (!(result instanceof Collection )|| ((Collection<?>)result).size() > 0)
                ) {
                    setMtd.invoke(target, result);
                }
            }
        }

    }

    /**
     * Copies only the listed properties, whose names use a lowercase first letter, so getUserName
     * matches "userName". A null or empty array copies nothing. Unlike the excluding variant, this
     * one does not skip getId and does not check getter visibility.
     */
    public static void copyPropertiesIncluding(Object source, Object target, String[] includeProperties) throws Exception {
        List ipList = null;
        if (includeProperties != null && includeProperties.length > 0) {
            ipList = Arrays.asList(includeProperties);
            Class sourceCls = source.getClass();
            Class targetCls = target.getClass();
            Method[] sourceMtds = sourceCls.getDeclaredMethods();
            Method[] targetMtds = targetCls.getDeclaredMethods();

            for(int i = 0; i < sourceMtds.length; ++i) {
                Method getMtd = sourceMtds[i];
                String methodName = getMtd.getName();
                String mp;
                if (methodName.startsWith("get") && getMtd.getParameterTypes().length == 0) {
                    mp = methodName.substring(3);
                    // Lowercases only the first character, e.g. "UserName" becomes "userName".
                    mp = mp.substring(0, 1).toLowerCase() + mp.substring(1);
                    if (ipList.contains(mp)) {
                        Method setMtd = findMethodByName(targetMtds, "set" + methodName.substring(3));
                        if (setMtd != null) {
                            Object result = getMtd.invoke(source);
                            if (result != null
                                    && (!(result instanceof Collection)
                                    || ((Collection<?>)result).size() > 0)
                            ) {
                                setMtd.invoke(target, result);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * A linear scan that returns the first method with the given name, or null. With overloads,
     * which one wins depends on the order getDeclaredMethods returned them.
     */
    public static Method findMethodByName(Method[] methods, String name) {
        Method method = null;

        for(int i = 0; i < methods.length; ++i) {
            if (methods[i].getName().equals(name)) {
                method = methods[i];
                break;
            }
        }

        return method;
    }
}
